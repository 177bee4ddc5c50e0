/*
 * Carries one required argument of a navigation destination, an array of PictureData, between a
 * Bundle or SavedStateHandle and typed code. fromBundle and fromSavedStateHandle read the
 * "PictureList" key. They throw IllegalArgumentException when it is absent or null, so every
 * instance they make holds a non-null array. toBundle and toSavedStateHandle write the array back
 * under the same key. The nested Builder starts from an array or from an existing instance, and
 * build produces a new instance from its map.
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

public class EditCmraAArgs implements NavArgs {
  /**
   * Maps argument name to value. "PictureList" is the only key any method here stores.
   */
  private final HashMap arguments = new HashMap();

  private EditCmraAArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditCmraAArgs(HashMap argumentsMap) {
    // putAll copies the map entries, so later puts on the Builder's map do not reach this
    // instance; the array object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditCmraAArgs fromBundle(@NonNull Bundle bundle) {
    EditCmraAArgs __result = new EditCmraAArgs();
    // Sets the class loader before reading, so the Bundle can unparcel the app's PictureData
    // objects.
    bundle.setClassLoader(EditCmraAArgs.class.getClassLoader());
    if (bundle.containsKey("PictureList")) {
      PictureData[] PictureList;
      // getParcelableArray yields a Parcelable[], which cannot simply be cast to PictureData[].
      // The elements are copied into a new typed array instead. For example, a 3-element
      // Parcelable[] becomes a new PictureData[3] holding the same three objects; arraycopy would
      // throw ArrayStoreException on an element that is not PictureData.
      Parcelable[] __array = bundle.getParcelableArray("PictureList");
      if (__array != null) {
        PictureList = new PictureData[__array.length];
        System.arraycopy(__array, 0, PictureList, 0, __array.length);
      } else {
        PictureList = null;
      }
      // A key that is present but maps to null ends up here, since getParcelableArray then returns
      // null.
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
  public static EditCmraAArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EditCmraAArgs __result = new EditCmraAArgs();
    // No element copy is needed on this path: the handle returns the stored value, which is
    // assigned as a PictureData[].
    if (savedStateHandle.contains("PictureList")) {
      PictureData[] PictureList;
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
    // Returns the stored array itself, not a copy, so changing its elements changes what this
    // instance carries.
    return (PictureData[]) arguments.get("PictureList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is present for every instance made by the factories or by build, so this branch is
    // taken in practice; without the key an empty Bundle would be returned.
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
    EditCmraAArgs that = (EditCmraAArgs) object;
    // Instances differ when only one of them holds the key, before any value is compared.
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
    // Hashes the array contents, starting from 1. An array with hash h gives 31 * 1 + h; a null
    // array contributes 0, giving 31.
    result = 31 * result + java.util.Arrays.hashCode(getPictureList());
    return result;
  }

  @Override
  public String toString() {
    return "EditCmraAArgs{"
        + "PictureList=" + getPictureList()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(EditCmraAArgs original) {
      // Starts from a copy of an existing instance's entries, so one argument can be changed and a
      // new instance built.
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
    public EditCmraAArgs build() {
      // The private constructor copies the map, so the Builder can keep changing without altering
      // instances it already built.
      EditCmraAArgs result = new EditCmraAArgs(arguments);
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
      // Reads back whatever array is currently set, including one set after construction.
      return (PictureData[]) arguments.get("PictureList");
    }
  }
}
