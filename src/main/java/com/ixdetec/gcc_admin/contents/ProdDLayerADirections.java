/*
 * Gives one argument-free action, from ProdDLayerA to ProdDLayerB, as plain NavDirections.
 */
package com.ixdetec.gcc_admin.contents;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdetec.gcc_admin.R;

public class ProdDLayerADirections {
  private ProdDLayerADirections() {
  }

  public static NavDirections actionProdDLayerAToProdDLayerB() {
    return new ActionOnlyNavDirections(R.id.action_ProdDLayerA_to_ProdDLayerB);
  }
}
