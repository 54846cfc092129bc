/*
 * Describes one member row in the shopping-list UI. It holds the member to show, a delete click
 * listener, and an optional bound listener. The delete listener is wrapped into a
 * View.OnClickListener so the list_member layout can take it as a plain data-binding variable.
 * equals, hashCode and the diffing bind treat both listeners by presence only and the member by
 * its equals. When a row is rebound, a member that differs is rewritten; the delete listener is
 * rewritten only when it switches between null and non-null.
 */
package com.briratia.hau.hngry;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.briratia.hau.food.feature.shoppinglist.view.MemberPresentable;

public class ListMemberBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListMemberBindingModelBuilder {
  private OnModelBoundListener<ListMemberBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private MemberPresentable member_MemberPresentable;
  /**
   * Holds the wrapped form of the caller's listener, or null. The caller's original listener
   * object is not kept here.
   */
  private View.OnClickListener deleteMemberListener_OnClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    };
    if(!(o instanceof ListMemberBindingModel_)) {
      return false;
    };
    if(!super.equals(o)) {
      return false;
    };
    ListMemberBindingModel_ that = (ListMemberBindingModel_)o;
    if((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    };
    // Presence check only: two models with different non-null delete listeners still compare
    // equal.
    if((deleteMemberListener_OnClickListener == null) != (that.deleteMemberListener_OnClickListener == null)) {
      return false;
    };
    // Member equality comes from MemberPresentable's own equals, so its notion of sameness decides
    // whether a row counts as changed.
    if(member_MemberPresentable != null ? !member_MemberPresentable.equals(that.member_MemberPresentable) : that.member_MemberPresentable != null) {
      return false;
    };
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_member;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The two listeners add 1 or 0, and the member adds its hash or 0. This keeps hashCode
    // consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (deleteMemberListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (member_MemberPresentable != null ? member_MemberPresentable.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The delete listener is bound before the member. A false return from either setVariable call
    // means the layout lacks that variable and throws.
    if (!binding.setVariable(32, deleteMemberListener_OnClickListener)) {
      throw new IllegalStateException("The attribute deleteMemberListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(105, member_MemberPresentable)) {
      throw new IllegalStateException("The attribute member was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListMemberBindingModel_{"
        + "deleteMemberListener=" + deleteMemberListener_OnClickListener
        + ", member=" + member_MemberPresentable
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs before validation, so any edit it makes to this model fails the
    // check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    };
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Fails the bind if the model changed after being added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public ListMemberBindingModel_ deleteMemberListener(
      OnModelClickListener<ListMemberBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Null clears the listener. Otherwise it is wrapped so a view click reaches the caller's
    // listener, which is typed with this model and its holder.
    if (listener == null) {
      this.deleteMemberListener_OnClickListener = null;
    } else {
      this.deleteMemberListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public ListMemberBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListMemberBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListMemberBindingModel_ member(
      MemberPresentable member) {
    onMutation();
    this.member_MemberPresentable = member;
    return this;
  }

  /**
   * Returns the stored member, possibly null. Unlike the setter, this read does not call
   * onMutation.
   */
  public MemberPresentable member() {
    return this.member_MemberPresentable;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class leaves nothing to compare against, so both variables go
    // through the checked full bind.
    if (!(previousModel instanceof ListMemberBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListMemberBindingModel_ that = (ListMemberBindingModel_) previousModel;
    // Example: the old and new listeners are both non-null, so this test is false and variable 32
    // is not rewritten; only a null-to-non-null switch or the reverse rewrites it.
    if((deleteMemberListener_OnClickListener == null) != (that.deleteMemberListener_OnClickListener == null)) {
      binding.setVariable(32, this.deleteMemberListener_OnClickListener);
    };
    // Rewrites the member only when it differs by equals, including a change to or from null.
    if(member_MemberPresentable != null ? !member_MemberPresentable.equals(that.member_MemberPresentable) : that.member_MemberPresentable != null) {
      binding.setVariable(105, this.member_MemberPresentable);
    };
  }

}
