/*
 * Builds the navigation actions that lead away from the ProdConA destination. The actions to
 * ProdDLayerA and ProdConB carry no arguments, so they are plain ActionOnlyNavDirections. The
 * actions to EditPConA and EditCmraA each need a PictureData array. Each of those two classes
 * keeps the array in a map under the key "PictureList" and copies it into a new Bundle whenever
 * the navigation library asks for its arguments, so the target destination must read the array
 * under that same key. Callers get instances only through the static factories, because every
 * constructor is private.
 */
package com.ixdetec.gcc_admin.contents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.edit.data.PictureData;

import java.util.Arrays;
import java.util.HashMap;

public class ProdConADirections {
  /**
   * Never instantiated; the class only groups the static factory methods.
   */
  private ProdConADirections() {
  }

  /**
   * A null array is rejected with IllegalArgumentException inside the constructor, so a returned
   * action always holds an array.
   */
  public static ActionProdConAToEditPConA actionProdConAToEditPConA(
      @NonNull PictureData[] PictureList) {
    return new ActionProdConAToEditPConA(PictureList);
  }

  public static NavDirections actionProdConAToProdDLayerA() {
    return new ActionOnlyNavDirections(R.id.action_ProdConA_to_ProdDLayerA);
  }

  public static NavDirections actionProdConAToProdConB() {
    return new ActionOnlyNavDirections(R.id.action_ProdConA_to_ProdConB);
  }

  public static ActionProdConAToEditCmraA actionProdConAToEditCmraA(
      @NonNull PictureData[] PictureList) {
    return new ActionProdConAToEditCmraA(PictureList);
  }

  public static class ActionProdConAToEditPConA implements NavDirections {
    /**
     * Raw map from argument name to value; "PictureList" is its only key, and it is set from
     * construction on.
     */
    private final HashMap arguments = new HashMap();

    private ActionProdConAToEditPConA(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
    }

    @NonNull
    public ActionProdConAToEditPConA setPictureList(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so changes made to the returned Bundle never reach
      // this action.
      Bundle __result = new Bundle();
      // The key is always present once the constructor returns, so in practice the Bundle always
      // holds the array.
      if (arguments.containsKey("PictureList")) {
        PictureData[] PictureList = (PictureData[]) arguments.get("PictureList");
        __result.putParcelableArray("PictureList", PictureList);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PictureData[] getPictureList() {
      return (PictureData[]) arguments.get("PictureList");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionProdConAToEditPConA that = (ActionProdConAToEditPConA) object;
      // Compares whether the key is present before comparing values, so an absent key and a stored
      // null are told apart.
      if (arguments.containsKey("PictureList") != that.arguments.containsKey("PictureList")) {
        return false;
      }
      // Arrays inherit Object.equals, so this is a reference comparison: two actions are equal
      // only when they hold the very same array instance.
      if (getPictureList() != null ? !getPictureList().equals(that.getPictureList()) : that.getPictureList() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode hashes the elements, and gives 0 for a null array. With element hash h and
      // action id a, the result is 31*(31*1+h)+a, which is 961+31h+a.
      result = 31 * result + Arrays.hashCode(getPictureList());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenating the array prints its type and identity hash, not its elements.
      return "ActionProdConAToEditPConA(actionId=" + getActionId() + "){"
          + "PictureList=" + getPictureList()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ProdConA_to_EditPConA;
    }
  }

  /**
   * Same argument handling as ActionProdConAToEditPConA; only the reported action id differs.
   */
  public static class ActionProdConAToEditCmraA implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProdConAToEditCmraA(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
    }

    @NonNull
    public ActionProdConAToEditCmraA setPictureList(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("PictureList")) {
        PictureData[] PictureList = (PictureData[]) arguments.get("PictureList");
        __result.putParcelableArray("PictureList", PictureList);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PictureData[] getPictureList() {
      return (PictureData[]) arguments.get("PictureList");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionProdConAToEditCmraA that = (ActionProdConAToEditCmraA) object;
      if (arguments.containsKey("PictureList") != that.arguments.containsKey("PictureList")) {
        return false;
      }
      if (getPictureList() != null ? !getPictureList().equals(that.getPictureList()) : that.getPictureList() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + Arrays.hashCode(getPictureList());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProdConAToEditCmraA(actionId=" + getActionId() + "){"
          + "PictureList=" + getPictureList()
          + "}";
    }

    @Override
    public int getActionId() {
      // The only value that sets this class apart from the EditPConA action; it also feeds equals
      // and hashCode.
      return R.id.action_ProdConA_to_EditCmraA;
    }
  }
}
