/*
 * Supplies the two navigation actions that leave the EditImgA destination; both carry the same
 * required PictureData array under the "PictureList" key. Each action object keeps its argument in
 * its own map and rejects null in its constructor and setter. It turns the array into a fresh
 * Bundle for the navigation library and reports its own action id. The two classes differ only in
 * that id, which selects the graph action. The private constructor leaves the class usable only
 * through its static factories.
 */
package com.ixdetec.gcc_admin.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.edit.data.PictureData;

import java.util.Arrays;
import java.util.HashMap;

public class EditImgADirections {
  private EditImgADirections() {
  }

  @NonNull
  public static ActionEditImgAToEditCmraA actionEditImgAToEditCmraA(
      @NonNull PictureData[] PictureList) {
    // Passing null throws IllegalArgumentException from the action's constructor.
    return new ActionEditImgAToEditCmraA(PictureList);
  }

  @NonNull
  public static ActionEditImgAToEditPConA actionEditImgAToEditPConA(
      @NonNull PictureData[] PictureList) {
    // Same argument as the other factory; only the returned action id differs.
    return new ActionEditImgAToEditPConA(PictureList);
  }

  public static class ActionEditImgAToEditPConA implements NavDirections {
    /**
     * Holds the array under "PictureList". It is set from construction on, and every method below
     * reads it from here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEditImgAToEditPConA(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEditImgAToEditPConA setPictureList(@NonNull PictureData[] PictureList) {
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
      // A new Bundle on each call; the stored array goes in as a Parcelable array, read back on
      // the other side with getParcelableArray.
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
      // Action id for the EditPConA route; equals and hashCode both include it.
      return R.id.action_EditImgA_to_EditPConA;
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
      ActionEditImgAToEditPConA that = (ActionEditImgAToEditPConA) object;
      // Instances differ if only one holds the key, checked before the values.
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
      result = 31 * result + java.util.Arrays.hashCode(getPictureList());
      // Hash combines the array contents with the action id: 31 * (31 * 1 + arrayHash) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditImgAToEditPConA(actionId=" + getActionId() + "){"
          + "PictureList=" + getPictureList()
          + "}";
    }
  }

  public static class ActionEditImgAToEditCmraA implements NavDirections {
    /**
     * Same single-entry map layout as the other action, keyed by "PictureList".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEditImgAToEditCmraA(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEditImgAToEditCmraA setPictureList(@NonNull PictureData[] PictureList) {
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
      // Fresh Bundle per call, holding the array under "PictureList"; an action always has the
      // key, so the Bundle is never empty.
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
      // Action id for the EditCmraA route; it is the only thing separating this class's behavior
      // from the other action's.
      return R.id.action_EditImgA_to_EditCmraA;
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
      ActionEditImgAToEditCmraA that = (ActionEditImgAToEditCmraA) object;
      if (arguments.containsKey("PictureList") != that.arguments.containsKey("PictureList")) {
        return false;
      }
      if (getPictureList() != null ? !getPictureList().equals(that.getPictureList()) : that.getPictureList() != null) {
        return false;
      }
      // Two actions with matching arguments but different ids are unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + java.util.Arrays.hashCode(getPictureList());
      // Folds in the action id after the array hash, as in the other action's hashCode.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditImgAToEditCmraA(actionId=" + getActionId() + "){"
          + "PictureList=" + getPictureList()
          + "}";
    }
  }
}
