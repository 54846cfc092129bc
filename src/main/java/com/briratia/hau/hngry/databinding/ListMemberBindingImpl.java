/*
 * Binds one member row. setDeleteMemberListener and setMember store their value, set bit 0x1 or
 * 0x2 and request a rebind, while invalidateAll sets 0x4. executeBindings snapshots and clears the
 * flags, reads picture, name, email, removability and deleted state from the member, then applies
 * them to the views. With a null member, the picture, delete icon and email are hidden, the name
 * is empty, the picture gets padding, and alpha stays 1.0 with the enabled tint.
 */
package com.briratia.hau.hngry.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.briratia.hau.food.core.color.ColorUtils;
import com.briratia.hau.food.core.databinding.BindingAdaptersKt;
import com.briratia.hau.food.feature.shoppinglist.view.MemberPresentable;
import com.briratia.hau.food.feature.users.databinding.BindingAdapterKt;
import com.briratia.hau.hngry.R;

public class ListMemberBindingImpl extends ListMemberBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // member_info has no binding tag, so it is found by its id and placed at slot 5 of the mapped
    // array.
    sViewsWithIds.put(R.id.member_info, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll replaces the value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ListMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root, 1 to 4 are the tagged views and 5 is member_info.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: picture is 1, delete 2, name 3, email 4 and info 5.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.RelativeLayout) bindings[5],
        (android.widget.TextView) bindings[3],
        (android.widget.ImageView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.memberDelete.setTag(null);
    this.memberEmail.setTag(null);
    this.memberName.setTag(null);
    this.memberPicture.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids other than 32 and 105 return false and change nothing.
    if (32 == variableId) {
      setDeleteMemberListener((View.OnClickListener) variable);
    } else if (105 == variableId) {
      setMember((MemberPresentable) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDeleteMemberListener(@Nullable View.OnClickListener DeleteMemberListener) {
    this.mDeleteMemberListener = DeleteMemberListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  public void setMember(@Nullable MemberPresentable Member) {
    this.mMember = Member;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the same lock, so a setter called during the pass schedules its
      // own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener deleteMemberListener = mDeleteMemberListener;
    MemberPresentable member = mMember;
    java.lang.String memberEmailText = null;
    java.lang.String memberNameText = null;
    boolean memberIsMarkedAsDeleted = false;
    java.lang.String memberPictureUrl = null;
    boolean isEmptyMemberName = false;
    boolean memberShowPicture = false;
    boolean emailEmpty = false;
    boolean memberCanBeRemovedFromList = false;
    int memberPictureVisibility = 0;
    int memberDeleteVisibility = 0;
    int memberEmailVisibility = 0;
    float memberPicturePadding = 0;
    float memberPictureAlpha = 0;
    int memberDeleteTint = 0;
    boolean deleteEnabled = false;

    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        // A null member skips every read, leaving the defaults false, null and 0 declared above.
        if (member != null) {
          // read member.showPicture
          memberShowPicture = member.getShowPicture();
          // read member.canBeRemovedFromList
          memberCanBeRemovedFromList = member.getCanBeRemovedFromList();
          // read member.pictureUrl
          memberPictureUrl = member.getPictureUrl();
          // read member.email
          memberEmailText = member.getEmail(getRoot().getContext());
          // read member.name
          memberNameText = member.getName(getRoot().getContext());
        }
        if ((dirtyFlags & 0x6L) != 0) {
          if (memberShowPicture) {
            dirtyFlags |= 0x10L;
          } else {
            dirtyFlags |= 0x8L;
          }
        }
        if ((dirtyFlags & 0x6L) != 0) {
          if (memberCanBeRemovedFromList) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }

        memberPictureVisibility = memberShowPicture ? View.VISIBLE : View.GONE;
        memberDeleteVisibility = memberCanBeRemovedFromList ? View.VISIBLE : View.GONE;
        // TextUtils.isEmpty is true for both null and "", so a missing email hides the email view.
        emailEmpty = TextUtils.isEmpty(memberEmailText);
        isEmptyMemberName = TextUtils.isEmpty(memberNameText);
        if ((dirtyFlags & 0x6L) != 0) {
          if (emailEmpty) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
        if ((dirtyFlags & 0x6L) != 0) {
          if (isEmptyMemberName) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }
        memberEmailVisibility = emailEmpty ? View.GONE : View.VISIBLE;
        // the picture gets padding only when there is no name
        if (isEmptyMemberName) {
          // Only used with an empty name; otherwise the padding stays 0.
          memberPicturePadding =
              this.memberPicture.getResources().getDimension(R.dimen.member_picture_padding);
        }
      }
      // This is read under 0x7, not 0x6, because the delete button's enabled state below also has
      // to be refreshed when only the listener changes.
      if (member != null) {
        // read member.markedAsDeleted
        memberIsMarkedAsDeleted = member.isMarkedAsDeleted();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (memberIsMarkedAsDeleted) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (memberIsMarkedAsDeleted) {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x800L;
        }
      }

      // A member marked as deleted gets its delete listener attached with clickable set to false.
      deleteEnabled = !memberIsMarkedAsDeleted;
      if ((dirtyFlags & 0x6L) != 0) {
        // For example, a deleted member gets alpha 0.5 and the disabledColor attribute; any other
        // member gets 1.0 and enabledColor.
        memberPictureAlpha = memberIsMarkedAsDeleted ? 0.5f : 1.0f;
        // The tint holds an R.attr id, not a color value.
        memberDeleteTint = memberIsMarkedAsDeleted ? R.attr.disabledColor : R.attr.enabledColor;
      }
    }
    // Every member-driven view update sits behind 0x6, so a listener-only change (0x1) leaves
    // these views as they were.
    if ((dirtyFlags & 0x6L) != 0) {
      ColorUtils.setTint(this.memberDelete, memberDeleteTint);
      this.memberDelete.setVisibility(memberDeleteVisibility);
      ViewBindingAdapter.setPadding(this.memberPicture, memberPicturePadding);
      this.memberPicture.setVisibility(memberPictureVisibility);
      // The name is struck through exactly when the member is marked as deleted.
      BindingAdaptersKt.strikeThrough(this.memberName, memberIsMarkedAsDeleted);
      TextViewBindingAdapter.setText(this.memberEmail, memberEmailText);
      this.memberEmail.setVisibility(memberEmailVisibility);
      TextViewBindingAdapter.setText(this.memberName, memberNameText);
      BindingAdapterKt.loadImageFromFile(this.memberPicture, memberPictureUrl);
      if (getBuildSdkInt() >= 11) {
        this.memberPicture.setAlpha(memberPictureAlpha);
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Runs under 0x7, so it re-attaches when either the listener or the member changes, using
      // deleteEnabled as the clickable flag.
      ViewBindingAdapter.setClickListener(this.memberDelete, deleteMemberListener, deleteEnabled);
    }
  }
}
