/*
 * Declares the views and bindable state of a shopping list member row: five view fields passed in
 * by a subclass constructor, plus two protected variables, a delete click listener and a
 * MemberPresentable, that the subclass fills through its setters and reads when binding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.shoppinglist.view.MemberPresentable;

public abstract class ListMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView memberDelete;

  @NonNull
  public final TextView memberEmail;

  @NonNull
  public final RelativeLayout memberInfo;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberPicture;

  protected View.OnClickListener mDeleteMemberListener;

  protected MemberPresentable mMember;

  /**
   * The views are stored as given; _localFieldCount is passed straight on to ViewDataBinding.
   */
  protected ListMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView memberDelete, TextView memberEmail, RelativeLayout memberInfo, TextView memberName,
      ImageView memberPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberDelete = memberDelete;
    this.memberEmail = memberEmail;
    this.memberInfo = memberInfo;
    this.memberName = memberName;
    this.memberPicture = memberPicture;
  }
}
