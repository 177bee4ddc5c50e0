/*
 * Checks that Func.prodDataAtoDataB folds consecutive ProdConADataA rows with the same indx into
 * one ProdConADataB, whose amgDataList keeps each row's amgNmO in row order. The row helper varies
 * only indx and the image name, and items reduces the result to indx-to-names pairs so whole
 * groupings compare in one assertion.
 */
package com.ixdetec.gcc_admin

import com.ixdetec.gcc_admin.contents.data.ProdConADataA
import com.ixdetec.gcc_admin.contents.data.ProdConADataB
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Global
import org.junit.Assert.assertEquals
import org.junit.Test

class FuncTest {
    /**
     * Every field is fixed except indx and the image: content becomes "c" plus indx, and the image
     * is passed both as given and with "_l" appended, with null staying null in both places.
     */
    private fun row(indx: Int, img: String?) = ProdConADataA(indx, 101, 1, 7, "c$indx", "#t", "d", "d", 11, 21, false, true, "", img?.let { it + "_l" }, img)

    private fun items(vararg rows: ProdConADataA) =
        Func.prodDataAtoDataB(rows.toList()).map { b: ProdConADataB -> b.indx to b.amgDataList.map { it.amgNmO } }

    @Test
    fun prodDataAtoDataBGroupsRowsOfOneIndxIntoOneItem() {
        // Type 11, the type every row carries, is put in the map here so the converted item's
        // typeA.typeNm can be checked.
        Global.typeAMap[11] = "의류"
        val one = Func.prodDataAtoDataB(listOf(row(3, null)))
        assertEquals(listOf(3 to listOf<String?>(null)), one.map { b -> b.indx to b.amgDataList.map { it.amgNmO } })
        assertEquals(listOf("c3", "의류"), listOf(one[0].cont, one[0].typeA.typeNm))
        // Groups keep the order in which they first appear (9, 5, 4) rather than being sorted by
        // indx.
        assertEquals(listOf(9 to listOf("a", "b"), 5 to listOf("c"), 4 to listOf("d", "e")),
            items(row(9, "a"), row(9, "b"), row(5, "c"), row(4, "d"), row(4, "e")))
        // a last row that starts a new Indx is an item of its own
        assertEquals(listOf(5 to listOf("a", "b"), 7 to listOf("c")), items(row(5, "a"), row(5, "b"), row(7, "c")))
        // Two single-row groups in a row must stay separate items.
        assertEquals(listOf(5 to listOf("a"), 7 to listOf("c")), items(row(5, "a"), row(7, "c")))
    }
}
