/*
 * Carries one required argument of a navigation destination, an array of PictureData, between a
 * Bundle or SavedStateHandle and typed code. fromBundle and fromSavedStateHandle read
 * "PictureList" and throw IllegalArgumentException when it is absent or null. Every instance they
 * return therefore holds a non-null array. toBundle and toSavedStateHandle write the array back
 * under the same key. The nested Builder starts from an array or an existing instance, and build
 * makes a new instance from its map.
 */
package com.ixdetec.gcc_admin.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.ixdetec.gcc_admin.edit.data.PictureData;

import java.util.Arrays;
import java.util.HashMap;

public class EditPConAArgs implements NavArgs {
  /**
   * Maps argument name to value; "PictureList" is the only key any method here stores.
   */
  private final HashMap arguments = new HashMap();

  private EditPConAArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditPConAArgs(HashMap argumentsMap) {
    // Copies the entries, so later puts on the Builder do not change this instance; the array
    // object is shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditPConAArgs fromBundle(@NonNull Bundle bundle) {
    EditPConAArgs __result = new EditPConAArgs();
    // Sets the class loader first, so the Bundle can unparcel the app's PictureData objects.
    bundle.setClassLoader(EditPConAArgs.class.getClassLoader());
    if (bundle.containsKey("PictureList")) {
      PictureData[] PictureList;
      // The Bundle hands back a Parcelable[]. A new PictureData[] of the same length is filled
      // with the same elements, because a Parcelable[] cannot be cast to PictureData[]. For
      // example, 2 elements become a PictureData[2].
      Parcelable[] __array = bundle.getParcelableArray("PictureList");
      if (__array != null) {
        PictureList = new PictureData[__array.length];
        System.arraycopy(__array, 0, PictureList, 0, __array.length);
      } else {
        PictureList = null;
      }
      // A key that is present but holds null lands here and is rejected, as is a missing array.
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("PictureList", PictureList);
    } else {
      throw new IllegalArgumentException("Required argument \"PictureList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditPConAArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EditPConAArgs __result = new EditPConAArgs();
    if (savedStateHandle.contains("PictureList")) {
      PictureData[] PictureList;
      // The handle returns the stored value directly, so no element copy is made on this path.
      PictureList = savedStateHandle.get("PictureList");
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("PictureList", PictureList);
    } else {
      throw new IllegalArgumentException("Required argument \"PictureList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public PictureData[] getPictureList() {
    // Returns the stored array itself; changes to its elements show through this instance.
    return (PictureData[]) arguments.get("PictureList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances from the factories or build always hold the key, so the Bundle carries the array.
    if (arguments.containsKey("PictureList")) {
      PictureData[] PictureList = (PictureData[]) arguments.get("PictureList");
      __result.putParcelableArray("PictureList", PictureList);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("PictureList")) {
      PictureData[] PictureList = (PictureData[]) arguments.get("PictureList");
      // Stores the array as is under the same key that fromSavedStateHandle reads back.
      __result.set("PictureList", PictureList);
    }
    return __result;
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
    EditPConAArgs that = (EditPConAArgs) object;
    // A key held by only one side makes the instances unequal.
    if (arguments.containsKey("PictureList") != that.arguments.containsKey("PictureList")) {
      return false;
    }
    if (getPictureList() != null ? !getPictureList().equals(that.getPictureList()) : that.getPictureList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes element by element; starting from 1 the result is 31 + arrayHash, or
    // 31 for null.
    result = 31 * result + java.util.Arrays.hashCode(getPictureList());
    return result;
  }

  @Override
  public String toString() {
    return "EditPConAArgs{"
        + "PictureList=" + getPictureList()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(EditPConAArgs original) {
      // Copies an existing instance's entries, so one value can be changed before building a new
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
    }

    @NonNull
    public EditPConAArgs build() {
      // The constructor copies the map, so later setter calls do not reach instances already
      // built.
      EditPConAArgs result = new EditPConAArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPictureList(@NonNull PictureData[] PictureList) {
      if (PictureList == null) {
        throw new IllegalArgumentException("Argument \"PictureList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PictureList", PictureList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PictureData[] getPictureList() {
      // Returns the array currently set, reflecting any setPictureList call.
      return (PictureData[]) arguments.get("PictureList");
    }
  }
}
