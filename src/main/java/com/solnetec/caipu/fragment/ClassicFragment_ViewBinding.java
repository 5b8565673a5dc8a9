/*
 * Finds the RecyclerView with ID list in the given view and assigns it to ClassicFragment.list,
 * failing if it is absent or of another type.
 */
package com.solnetec.caipu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import the.elves.recipeser.R;

public class ClassicFragment_ViewBinding implements Unbinder {
  public ClassicFragment_ViewBinding(ClassicFragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
