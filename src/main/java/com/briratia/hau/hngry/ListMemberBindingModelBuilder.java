package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.briratia.hau.food.feature.shoppinglist.view.MemberPresentable;

/**
 * Builder for ListMemberBindingModel_. Each setter returns the builder, so calls can be chained.
 */
public interface ListMemberBindingModelBuilder {

    /**
     * Sets the key id.
     */
    ListMemberBindingModelBuilder id(CharSequence key);

    /**
     * Set the member which is associated with the item that is bound
     * by this {@link ListMemberBindingModel_} to its view.
     */
    ListMemberBindingModelBuilder member(MemberPresentable member);

    /**
     * Set the click listener for clicks on the delete option.
     */
    ListMemberBindingModelBuilder deleteMemberListener(OnModelClickListener<ListMemberBindingModel_, DataBindingEpoxyModel.DataBindingHolder> deleteMemberListener);
}
