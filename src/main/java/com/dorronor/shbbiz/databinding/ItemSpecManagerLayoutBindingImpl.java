package com.dorronor.shbbiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.BR;
import com.dorronor.shbbiz.R;

/**
 * Two-way binds six EditTexts to SpecificationInfoBean spec. enable switches editability and shows
 * or hides the package-price group and the delete button.
 */
public class ItemSpecManagerLayoutBindingImpl extends ItemSpecManagerLayoutBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views use slots 11–24, after the bound views in 1–10. The constructor reads them
        // at these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag1, 11);
        sViewsWithIds.put(R.id.tag2, 12);
        sViewsWithIds.put(R.id.tag3, 13);
        sViewsWithIds.put(R.id.tag4, 14);
        sViewsWithIds.put(R.id.tag5, 15);
        sViewsWithIds.put(R.id.tag6, 16);
        sViewsWithIds.put(R.id.tag9, 17);
        sViewsWithIds.put(R.id.tag11, 18);
        sViewsWithIds.put(R.id.divider1, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.divider4, 22);
        sViewsWithIds.put(R.id.divider5, 23);
        sViewsWithIds.put(R.id.divider6, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener etCurrentStockandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of spec.sale_sku
            //         is spec.setSale_sku((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCurrentStock);
            // localize variables for thread safety
            // spec
            com.dorronor.shbbiz.model.SpecificationInfoBean spec = mSpec;
            // spec != null
            boolean specJavaLangObjectNull = (spec) != (null);
            // Edits made while spec is null are dropped. The same rule applies to every listener
            // below.
            if (specJavaLangObjectNull) {
                spec.setSale_sku(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etMaxStockandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of spec.max_sku
            //         is spec.setMax_sku((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMaxStock);
            // localize variables for thread safety
            // spec
            com.dorronor.shbbiz.model.SpecificationInfoBean spec = mSpec;
            // spec != null
            boolean specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {
                spec.setMax_sku(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of spec.spec_name
            //         is spec.setSpec_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // spec
            com.dorronor.shbbiz.model.SpecificationInfoBean spec = mSpec;
            // spec != null
            boolean specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {
                spec.setSpec_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etPackagePriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of spec.package_price
            //         is spec.setPackage_price((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPackagePrice);
            // localize variables for thread safety
            // spec
            com.dorronor.shbbiz.model.SpecificationInfoBean spec = mSpec;
            // spec != null
            boolean specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {
                spec.setPackage_price(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of spec.price
            //         is spec.setPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPrice);
            // localize variables for thread safety
            // spec
            com.dorronor.shbbiz.model.SpecificationInfoBean spec = mSpec;
            // spec != null
            boolean specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {
                spec.setPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etStartSaleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of spec.start_selling
            //         is spec.setStart_selling((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etStartSale);
            // localize variables for thread safety
            // spec
            com.dorronor.shbbiz.model.SpecificationInfoBean spec = mSpec;
            // spec != null
            boolean specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {
                spec.setStart_selling(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemSpecManagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0, the bound views at 1–10, and the id-only views at 11–24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemSpecManagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: spec is observed in slot 0, so its property notifications arrive in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Binding tags from the layout are cleared on the views that carry expressions.
        this.etCurrentStock.setTag(null);
        this.etMaxStock.setTag(null);
        this.etName.setTag(null);
        this.etPackagePrice.setTag(null);
        this.etPrice.setTag(null);
        this.etStartSale.setTag(null);
        this.groupPackagePrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDelete.setTag(null);
        this.tvGuQing.setTag(null);
        this.tvZhiMan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 installs the watchers. The masks 0x9, 0xa and 0xd all include it, so the
                // first pass also fills every field and applies enable.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only spec and enable are accepted; any other id returns false.
        if (BR.spec == variableId) {
            setSpec((com.dorronor.shbbiz.model.SpecificationInfoBean) variable);
        }
        else if (BR.enable == variableId) {
            setEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpec(@Nullable com.dorronor.shbbiz.model.SpecificationInfoBean Spec) {
        // Registers the new spec in slot 0 before storing it. This replaces the observation of the
        // previous spec.
        updateRegistration(0, Spec);
        this.mSpec = Spec;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.spec);
        super.requestRebind();
    }
    @Override
    public void setEnable(@Nullable java.lang.Boolean Enable) {
        // enable is not observed, so a new value takes effect only through this setter.
        this.mEnable = Enable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpec((com.dorronor.shbbiz.model.SpecificationInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpec(com.dorronor.shbbiz.model.SpecificationInfoBean Spec, int fieldId) {
        // BR._all re-reads all spec fields. BR.sale_sku sets only 0x4, so just the current-stock
        // text is refreshed. Other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.sale_sku) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String specPackagePrice = null;
        java.lang.String specStartSelling = null;
        com.dorronor.shbbiz.model.SpecificationInfoBean spec = mSpec;
        java.lang.String specPrice = null;
        java.lang.String specSpecName = null;
        java.lang.String specSaleSku = null;
        java.lang.String specMaxSku = null;
        java.lang.Boolean enable = mEnable;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnable = false;
        int enableViewVISIBLEViewGONE = 0;

        // 0xd covers a new spec (0x1), a sale_sku change (0x4) and the first pass (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            // The other five fields are re-read only for a new spec or the first pass, not for a
            // sale_sku change alone.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (spec != null) {
                        // read spec.package_price
                        specPackagePrice = spec.getPackage_price();
                        // read spec.start_selling
                        specStartSelling = spec.getStart_selling();
                        // read spec.price
                        specPrice = spec.getPrice();
                        // read spec.spec_name
                        specSpecName = spec.getSpec_name();
                        // read spec.max_sku
                        specMaxSku = spec.getMax_sku();
                    }
            }

                // sale_sku is read under the wider 0xd mask, so a sale_sku notification alone
                // refreshes it.
                if (spec != null) {
                    // read spec.sale_sku
                    specSaleSku = spec.getSale_sku();
                }
        }
        // 0xa covers an enable change (0x2) and the first pass (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(enable)
                androidxDatabindingViewDataBindingSafeUnboxEnable = androidx.databinding.ViewDataBinding.safeUnbox(enable);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnable) {
                        // These branch bits are recorded but not read again in this method.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(enable) ? View.VISIBLE : View.GONE
                enableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Written before the watchers are installed on the first pass, so this text is not
            // echoed back into spec then.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCurrentStock, specSaleSku);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.etCurrentStock.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
            this.etMaxStock.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
            this.etName.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
            this.etPackagePrice.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
            this.etStartSale.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
            // With enable false, the package-price group and the delete button are removed from
            // the layout (GONE).
            this.groupPackagePrice.setVisibility(enableViewVISIBLEViewGONE);
            this.tvDelete.setVisibility(enableViewVISIBLEViewGONE);
            this.tvGuQing.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
            this.tvZhiMan.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
        }
        // Watchers are added only on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCurrentStock, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCurrentStockandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMaxStock, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMaxStockandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPackagePrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPackagePriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStartSale, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStartSaleandroidTextAttrChanged);
        }
        // On the first pass these run after the watchers are in place, so each non-empty value is
        // passed back to the matching spec setter.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxStock, specMaxSku);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, specSpecName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPackagePrice, specPackagePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPrice, specPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStartSale, specStartSelling);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spec
        flag 1 (0x2L): enable
        flag 2 (0x4L): spec.sale_sku
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(enable) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(enable) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
