/*
 * Builds the single action from ProdConB to EditPConA, which needs a non-null PictureData array.
 * The action stores the array in a map under "PictureList" and copies it into a new Bundle as a
 * parcelable array when its arguments are requested. Equality compares the stored array by
 * reference plus the action id. The hash code combines the element-based array hash with the
 * action id.
 */
package com.ixdetec.gcc_admin.contents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.edit.data.PictureData;

import java.util.Arrays;
import java.util.HashMap;

public class ProdConBDirections {
  /**
   * Not instantiable; callers must use the static factory.
   */
  private ProdConBDirections() {
  }

  public static ActionProdConBToEditPConA actionProdConBToEditPConA(
      @NonNull PictureData[] PictureList) {
    return new ActionProdConBToEditPConA(PictureList);
  }

  public static class ActionProdConBToEditPConA implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on null, so the stored array is never null.
     */
    private ActionProdConBToEditPConA(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
    }

    @NonNull
    public ActionProdConBToEditPConA setPictureList(@NonNull PictureData[] PictureList) {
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
      // A new Bundle is built per call; the destination reads the array back under "PictureList".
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

      ActionProdConBToEditPConA that = (ActionProdConBToEditPConA) object;
      if (arguments.containsKey("PictureList") != that.arguments.containsKey("PictureList")) {
        return false;
      }
      // Reference comparison: the same array contents held in different array objects are not
      // equal.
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
      // For array hash h and action id a, this yields 961+31h+a.
      result = 31 * result + Arrays.hashCode(getPictureList());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProdConBToEditPConA(actionId=" + getActionId() + "){"
          + "PictureList=" + getPictureList()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ProdConB_to_EditPConA;
    }
  }
}
