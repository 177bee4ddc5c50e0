/*
 * Supplies the two navigation actions that leave the EditCmraA destination. One action carries a
 * required PictureData array and turns it into the Bundle the navigation library passes to the
 * target. The other takes no arguments, so an ActionOnlyNavDirections holding just its action id
 * is enough. The private constructor leaves the class usable only through its static factories.
 */
package com.ixdetec.gcc_admin.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.edit.data.PictureData;

import java.util.Arrays;
import java.util.HashMap;

public class EditCmraADirections {
  private EditCmraADirections() {
  }

  @NonNull
  public static ActionEditCmraAToEditPConA actionEditCmraAToEditPConA(
      @NonNull PictureData[] PictureList) {
    // The null check lives in the action's constructor, so passing null here throws
    // IllegalArgumentException.
    return new ActionEditCmraAToEditPConA(PictureList);
  }

  @NonNull
  public static NavDirections actionEditCmraAToImageEdit() {
    // Each call returns a new object holding only the action id and no arguments.
    return new ActionOnlyNavDirections(R.id.action_EditCmraA_to_ImageEdit);
  }

  public static class ActionEditCmraAToEditPConA implements NavDirections {
    /**
     * Holds the one argument under "PictureList"; the constructor guarantees it is set.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEditCmraAToEditPConA(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEditCmraAToEditPConA setPictureList(@NonNull PictureData[] PictureList) {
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
      // Builds a fresh Bundle on each call, putting the array as a Parcelable array under the
      // "PictureList" key that the Args classes read.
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
    public int getActionId() {
      // The id links this object to an action in the navigation graph, and the graph decides the
      // target destination.
      return R.id.action_EditCmraA_to_EditPConA;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditCmraAToEditPConA that = (ActionEditCmraAToEditPConA) object;
      if (arguments.containsKey("PictureList") != that.arguments.containsKey("PictureList")) {
        return false;
      }
      if (getPictureList() != null ? !getPictureList().equals(that.getPictureList()) : that.getPictureList() != null) {
        return false;
      }
      // The action id is compared last, after the argument checks.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + java.util.Arrays.hashCode(getPictureList());
      // Hash is 31 * (31 * 1 + arrayHash) + actionId, so both the array contents and the action id
      // affect it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditCmraAToEditPConA(actionId=" + getActionId() + "){"
          + "PictureList=" + getPictureList()
          + "}";
    }
  }
}
