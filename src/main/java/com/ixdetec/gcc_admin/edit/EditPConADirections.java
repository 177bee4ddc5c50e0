/*
 * Supplies the two navigation actions that leave the EditPConA destination. One carries a required
 * PictureData array and packs it into the Bundle the navigation library passes on. The other takes
 * no arguments, so an ActionOnlyNavDirections holding only its action id serves. The private
 * constructor leaves the class usable only through its static factories.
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

public class EditPConADirections {
  private EditPConADirections() {
  }

  @NonNull
  public static ActionEditPConAToEditCmraA actionEditPConAToEditCmraA(
      @NonNull PictureData[] PictureList) {
    // Null is rejected in the action's constructor with IllegalArgumentException.
    return new ActionEditPConAToEditCmraA(PictureList);
  }

  @NonNull
  public static NavDirections actionEditPConAToImageEdit() {
    // Returns a new argument-free object for the ImageEdit action on each call.
    return new ActionOnlyNavDirections(R.id.action_EditPConA_to_ImageEdit);
  }

  public static class ActionEditPConAToEditCmraA implements NavDirections {
    /**
     * Holds the array under "PictureList", set from construction on.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEditPConAToEditCmraA(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEditPConAToEditCmraA setPictureList(@NonNull PictureData[] PictureList) {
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
      // Fresh Bundle each call, holding the array as a Parcelable array under the key the Args
      // classes read with getParcelableArray.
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
      // The action id chooses the graph action, and through it the target; equals and hashCode
      // include it.
      return R.id.action_EditPConA_to_EditCmraA;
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
      ActionEditPConAToEditCmraA that = (ActionEditPConAToEditCmraA) object;
      if (arguments.containsKey("PictureList") != that.arguments.containsKey("PictureList")) {
        return false;
      }
      if (getPictureList() != null ? !getPictureList().equals(that.getPictureList()) : that.getPictureList() != null) {
        return false;
      }
      // Matching arguments are not enough for equality; the action ids must match too.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + java.util.Arrays.hashCode(getPictureList());
      // Hash is 31 * (31 * 1 + arrayHash) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditPConAToEditCmraA(actionId=" + getActionId() + "){"
          + "PictureList=" + getPictureList()
          + "}";
    }
  }
}
