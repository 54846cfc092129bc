/*
 * Binds the about screen. It maps the inflated ScrollView hierarchy into the base fields, fills
 * the entry rows with fixed titles, and shows or hides rows based on the view model's
 * anonymous-user and dev-settings flags. Setters and child-change callbacks OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings takes a snapshot of those bits,
 * clears them, and applies only the groups of view updates whose bits are set. Each included child
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed from
 * here, so this binding drives the whole tree.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.food.feature.about.business.AboutViewModel;
import com.briratia.hau.hngry.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The includes sit inside the view at slot 1. Slot 3 receives the internal testing binding and
    // slots 4 to 10 receive the seven entry rows, in the order listed.
    sIncludes.setIncludes(1, 
        new String[] {"view_internal_testing", "component_about_entry", "component_about_entry", "component_about_entry", "component_about_entry", "component_about_entry", "component_about_entry", "component_about_entry"},
        new int[] {3, 4, 5, 6, 7, 8, 9, 10},
        new int[] {R.layout.view_internal_testing,
            R.layout.component_about_entry,
            R.layout.component_about_entry,
            R.layout.component_about_entry,
            R.layout.component_about_entry,
            R.layout.component_about_entry,
            R.layout.component_about_entry,
            R.layout.component_about_entry});
    // Views with plain ids take slots 11 to 14. Slots 0 to 2 hold the ScrollView, the
    // ConstraintLayout and the user-profile header, which have no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.about_header_legal, 11);
    sViewsWithIds.put(R.id.about_header_app_info, 12);
    sViewsWithIds.put(R.id.about_header_analytics, 13);
    sViewsWithIds.put(R.id.progress_bar, 14);
  }

  /**
   * Root of the layout; it is used here only to clear its tag.
   */
  @NonNull
  private final ScrollView mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  /* flag mapping
      flag 0 (0x1L): aboutButtonWebsite
      flag 1 (0x2L): aboutButtonDeleteAccount
      flag 2 (0x4L): aboutButtonNotification
      flag 3 (0x8L): aboutButtonConsent
      flag 4 (0x10L): aboutButtonLanguage
      flag 5 (0x20L): aboutButtonVersion
      flag 6 (0x40L): aboutButtonLicenses
      flag 7 (0x80L): internalTestingView
      flag 8 (0x100L): currentDisplayLanguage
      flag 9 (0x200L): viewModel
      flag 10 (0x400L): full rebind
      flag 11 (0x800L): viewModel.isDevSettingsActive() is false
      flag 12 (0x1000L): viewModel.isDevSettingsActive() is true
      flag 13 (0x2000L): viewModel.isAnonymousUser() is false
      flag 14 (0x4000L): viewModel.isAnonymousUser() is true
    flag mapping end*/
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAboutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: the root ScrollView, the inner ConstraintLayout, the user-profile header,
    // eight includes and four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Eight local fields, one for each included child, which match localFieldId 0 to 7 in
    // onFieldChange. The mapping from slot to field is not sequential. For example, bindings[4],
    // the first entry include, becomes aboutButtonLicenses, and bindings[10], the last, becomes
    // aboutButtonDeleteAccount.
    super(bindingComponent, root, 8
        , (ComponentAboutEntryBinding) bindings[7]
        , (ComponentAboutEntryBinding) bindings[10]
        , (ComponentAboutEntryBinding) bindings[9]
        , (ComponentAboutEntryBinding) bindings[4]
        , (ComponentAboutEntryBinding) bindings[8]
        , (ComponentAboutEntryBinding) bindings[5]
        , (ComponentAboutEntryBinding) bindings[6]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
        , (ViewInternalTestingBinding) bindings[3]
        , (MinimumDurationLottieAnimationView) bindings[14]
        );
    // Registers each included binding as a child of this one, so that child updates are
    // coordinated through this binding.
    setContainedBinding(this.aboutButtonConsent);
    setContainedBinding(this.aboutButtonDeleteAccount);
    setContainedBinding(this.aboutButtonLanguage);
    setContainedBinding(this.aboutButtonLicenses);
    setContainedBinding(this.aboutButtonNotification);
    setContainedBinding(this.aboutButtonVersion);
    setContainedBinding(this.aboutButtonWebsite);
    this.aboutHeaderUserProfile.setTag(null);
    setContainedBinding(this.internalTestingView);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Tags the root with this binding; invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the full-rebind bit alone and drops any per-field bits. 0x400 alone makes every
        // update group in executeBindings run.
        mDirtyFlags = 0x400L;
    }
    // Children are invalidated as well, so each one rebinds its own views on the next pass.
    internalTestingView.invalidateAll();
    aboutButtonLicenses.invalidateAll();
    aboutButtonVersion.invalidateAll();
    aboutButtonWebsite.invalidateAll();
    aboutButtonConsent.invalidateAll();
    aboutButtonNotification.invalidateAll();
    aboutButtonLanguage.invalidateAll();
    aboutButtonDeleteAccount.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks this binding's own flags first; otherwise the binding is pending if any child still
      // has work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (internalTestingView.hasPendingBindings()) {
      return true;
    }
    if (aboutButtonLicenses.hasPendingBindings()) {
      return true;
    }
    if (aboutButtonVersion.hasPendingBindings()) {
      return true;
    }
    if (aboutButtonWebsite.hasPendingBindings()) {
      return true;
    }
    if (aboutButtonConsent.hasPendingBindings()) {
      return true;
    }
    if (aboutButtonNotification.hasPendingBindings()) {
      return true;
    }
    if (aboutButtonLanguage.hasPendingBindings()) {
      return true;
    }
    if (aboutButtonDeleteAccount.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 31 and 170 are the only ids this layout accepts. Any other id returns false, which tells the
    // caller the variable does not belong here.
    if (31 == variableId) {
      setCurrentDisplayLanguage((String) variable);
    }
    else if (170 == variableId) {
      setViewModel((AboutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrentDisplayLanguage(@Nullable String CurrentDisplayLanguage) {
    // Stores the value first and then sets bit 0x100. A pass that starts after the bit is set
    // therefore always reads the new value.
    this.mCurrentDisplayLanguage = CurrentDisplayLanguage;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    // Notifies observers of id 31, then calls super.requestRebind to schedule a pass.
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable AboutViewModel ViewModel) {
    // Bit 0x200 makes the next pass recompute both visibility values and hand the model to the
    // internal testing child.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on to every included child, so the children follow the same lifecycle as
    // this binding.
    super.setLifecycleOwner(lifecycleOwner);
    internalTestingView.setLifecycleOwner(lifecycleOwner);
    aboutButtonLicenses.setLifecycleOwner(lifecycleOwner);
    aboutButtonVersion.setLifecycleOwner(lifecycleOwner);
    aboutButtonWebsite.setLifecycleOwner(lifecycleOwner);
    aboutButtonConsent.setLifecycleOwner(lifecycleOwner);
    aboutButtonNotification.setLifecycleOwner(lifecycleOwner);
    aboutButtonLanguage.setLifecycleOwner(lifecycleOwner);
    aboutButtonDeleteAccount.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases 0 to 7 follow the local field order given in the flag mapping; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeAboutButtonWebsite((ComponentAboutEntryBinding) object, fieldId);
      case 1 :
        return onChangeAboutButtonDeleteAccount((ComponentAboutEntryBinding) object, fieldId);
      case 2 :
        return onChangeAboutButtonNotification((ComponentAboutEntryBinding) object, fieldId);
      case 3 :
        return onChangeAboutButtonConsent((ComponentAboutEntryBinding) object, fieldId);
      case 4 :
        return onChangeAboutButtonLanguage((ComponentAboutEntryBinding) object, fieldId);
      case 5 :
        return onChangeAboutButtonVersion((ComponentAboutEntryBinding) object, fieldId);
      case 6 :
        return onChangeAboutButtonLicenses((ComponentAboutEntryBinding) object, fieldId);
      case 7 :
        return onChangeInternalTestingView((ViewInternalTestingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAboutButtonWebsite(ComponentAboutEntryBinding AboutButtonWebsite, int fieldId) {
    // Only field id 0 of a child marks it dirty. Any other field id returns false and leaves the
    // flags as they were; each onChange method below follows this rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAboutButtonDeleteAccount(ComponentAboutEntryBinding AboutButtonDeleteAccount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAboutButtonNotification(ComponentAboutEntryBinding AboutButtonNotification, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAboutButtonConsent(ComponentAboutEntryBinding AboutButtonConsent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAboutButtonLanguage(ComponentAboutEntryBinding AboutButtonLanguage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAboutButtonVersion(ComponentAboutEntryBinding AboutButtonVersion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAboutButtonLicenses(ComponentAboutEntryBinding AboutButtonLicenses, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInternalTestingView(ViewInternalTestingBinding InternalTestingView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The snapshot is taken and the flags are cleared under the lock. Changes that arrive during
    // the pass then set fresh bits and lead to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String currentDisplayLanguage = mCurrentDisplayLanguage;
    AboutViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAnonymousUser = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDevSettingsActive = false;
    int viewModelIsAnonymousUserViewGONEViewVISIBLE = 0;
    int viewModelIsDevSettingsActiveViewVISIBLEViewGONE = 0;

    // 0x600 is viewModel (0x200) or full rebind (0x400), and the visibility values are recomputed
    // only in that case. With a null view model both flags stay false. The delete-account row and
    // the user-profile header are then VISIBLE, and the internal testing view is GONE.
    if ((dirtyFlags & 0x600L) != 0) {

        if (viewModel != null) {
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsAnonymousUser = viewModel.isAnonymousUser();
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsDevSettingsActive = viewModel.isDevSettingsActive();
        }
        if ((dirtyFlags & 0x600L) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsAnonymousUser) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsDevSettingsActive) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // anonymous users get no user profile section; dev settings show the internal testing view
        viewModelIsAnonymousUserViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsAnonymousUser) ? (View.GONE) : (View.VISIBLE));
        viewModelIsDevSettingsActiveViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDevSettingsActive) ? (View.VISIBLE) : (View.GONE));
    }
    // Titles, fixed contents and arrows are applied only on a full rebind, because they come from
    // resources and literals that nothing in this binding changes later.
    if ((dirtyFlags & 0x400L) != 0) {

        this.aboutButtonConsent.setTitle(getRoot().getResources().getString(R.string.about_consent_cell_title));
        this.aboutButtonConsent.setContent(getRoot().getResources().getString(R.string.about_consent_footer_title));
        this.aboutButtonConsent.setArrow(true);
        this.aboutButtonDeleteAccount.setTitle(getRoot().getResources().getString(R.string.about_delete_account_cell_title));
        this.aboutButtonDeleteAccount.setContent(getRoot().getResources().getString(R.string.about_user_profile_footer_title));
        this.aboutButtonDeleteAccount.setArrow(true);
        this.aboutButtonLanguage.setTitle(getRoot().getResources().getString(R.string.about_language_settings_title));
        this.aboutButtonLanguage.setArrow(true);
        this.aboutButtonLicenses.setTitle(getRoot().getResources().getString(R.string.about_legal_licenses));
        this.aboutButtonLicenses.setArrow(true);
        this.aboutButtonNotification.setTitle(getRoot().getResources().getString(R.string.about_notification_settings_title));
        this.aboutButtonNotification.setArrow(true);
        this.aboutButtonVersion.setTitle(getRoot().getResources().getString(R.string.about_info_appversion));
        // The version row shows this fixed literal rather than a resource string.
        this.aboutButtonVersion.setContent("01.045.01");
        this.aboutButtonWebsite.setTitle(getRoot().getResources().getString(R.string.about_info_website));
        this.aboutButtonWebsite.setArrow(true);
    }
    if ((dirtyFlags & 0x600L) != 0) {

        // Visibility is set on the include's root view, because the included binding is not a view
        // itself.
        this.aboutButtonDeleteAccount.getRoot().setVisibility(viewModelIsAnonymousUserViewGONEViewVISIBLE);
        this.aboutHeaderUserProfile.setVisibility(viewModelIsAnonymousUserViewGONEViewVISIBLE);
        // The model is passed on every viewModel or full pass, null included, before the child's
        // bindings run below.
        this.internalTestingView.setViewModel(viewModel);
        this.internalTestingView.getRoot().setVisibility(viewModelIsDevSettingsActiveViewVISIBLEViewGONE);
    }
    // 0x500 is currentDisplayLanguage (0x100) or full rebind. For example, if only the language
    // changed, dirty is 0x100. Then 0x100 & 0x600 is 0, so visibility is left alone, and 0x100 &
    // 0x500 is nonzero, so only the language row's content updates.
    if ((dirtyFlags & 0x500L) != 0) {

        this.aboutButtonLanguage.setContent(currentDisplayLanguage);
    }
    // Children run after this pass has set their titles, contents and models, so they show the new
    // values in the same pass.
    executeBindingsOn(internalTestingView);
    executeBindingsOn(aboutButtonLicenses);
    executeBindingsOn(aboutButtonVersion);
    executeBindingsOn(aboutButtonWebsite);
    executeBindingsOn(aboutButtonConsent);
    executeBindingsOn(aboutButtonNotification);
    executeBindingsOn(aboutButtonLanguage);
    executeBindingsOn(aboutButtonDeleteAccount);
  }
}
