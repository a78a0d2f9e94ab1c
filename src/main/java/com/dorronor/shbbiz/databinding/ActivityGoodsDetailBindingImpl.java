/*
 * Binds the goods detail screen's views to three variables: an enable Boolean, a
 * SpecificationInfoBean and a GoodsInfoBean. The constructor maps 74 views into fields. After
 * that, setters and observed bean changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask matches. Eight inverse listeners carry data the other way, copying edited text back
 * into whichever bean is bound. The enable flag switches editing on or off across the form, while
 * the sizes of spec_data and specification decide which spec and attribute sections show.
 */
package com.dorronor.shbbiz.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.AttributeInfoBean;
import com.dorronor.shbbiz.model.GoodsInfoBean;
import com.dorronor.shbbiz.model.SpecificationInfoBean;
import com.dorronor.shbbiz.model.SubCateInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current variable values and a bitmask of pending view updates; every read or write of
 * mDirtyFlags happens inside synchronized(this), because setters and field callbacks may run on a
 * different thread than the rebind.
 */
public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {

    /**
     * The layout includes no other binding layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to fixed slots 27 to 73 of the bindings
        // array; slots 0 to 26 are filled from the views' binding tags instead. The constructor
        // relies on these slot numbers when it casts each entry, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 27);
        sViewsWithIds.put(R.id.tag1, 28);
        sViewsWithIds.put(R.id.divider1, 29);
        sViewsWithIds.put(R.id.divider2, 30);
        sViewsWithIds.put(R.id.divider3, 31);
        sViewsWithIds.put(R.id.divider4, 32);
        sViewsWithIds.put(R.id.divider5, 33);
        sViewsWithIds.put(R.id.bg1, 34);
        sViewsWithIds.put(R.id.tag2, 35);
        sViewsWithIds.put(R.id.tag3, 36);
        sViewsWithIds.put(R.id.tag4, 37);
        sViewsWithIds.put(R.id.tag5, 38);
        sViewsWithIds.put(R.id.tag6, 39);
        sViewsWithIds.put(R.id.tag7, 40);
        sViewsWithIds.put(R.id.divider7, 41);
        sViewsWithIds.put(R.id.divider8, 42);
        sViewsWithIds.put(R.id.divider18, 43);
        sViewsWithIds.put(R.id.divider9, 44);
        sViewsWithIds.put(R.id.divider10, 45);
        sViewsWithIds.put(R.id.tag8, 46);
        sViewsWithIds.put(R.id.tag9, 47);
        sViewsWithIds.put(R.id.tag10, 48);
        sViewsWithIds.put(R.id.tag21, 49);
        sViewsWithIds.put(R.id.tag11, 50);
        sViewsWithIds.put(R.id.tag12, 51);
        sViewsWithIds.put(R.id.tag13, 52);
        sViewsWithIds.put(R.id.bg5, 53);
        sViewsWithIds.put(R.id.tag14, 54);
        sViewsWithIds.put(com.quanquandaojia.waimaibiz.R.id.ivQuestion, 55);
        sViewsWithIds.put(com.quanquandaojia.waimaibiz.R.id.bg3, 56);
        sViewsWithIds.put(R.id.tag15, 57);
        sViewsWithIds.put(com.quanquandaojia.waimaibiz.R.id.group_zhi_man, 58);
        sViewsWithIds.put(R.id.tag16, 59);
        sViewsWithIds.put(com.quanquandaojia.waimaibiz.R.id.tvManagerSpec, 60);
        sViewsWithIds.put(R.id.barrierSpec, 61);
        sViewsWithIds.put(R.id.tag17, 62);
        sViewsWithIds.put(R.id.barrierAttr, 63);
        sViewsWithIds.put(R.id.divider12, 64);
        sViewsWithIds.put(R.id.divider13, 65);
        sViewsWithIds.put(R.id.divider14, 66);
        sViewsWithIds.put(R.id.divider15, 67);
        sViewsWithIds.put(R.id.tag30, 68);
        sViewsWithIds.put(R.id.bg4, 69);
        sViewsWithIds.put(R.id.tag18, 70);
        sViewsWithIds.put(R.id.tag19, 71);
        sViewsWithIds.put(R.id.tag20, 72);
        sViewsWithIds.put(com.quanquandaojia.waimaibiz.R.id.tvDelete, 73);
    }
    /**
     * Views that binding expressions drive but the parent does not expose: slot 0 is the root,
     * slot 10 is a Group shown only when editing is enabled, and slots 18 and 21 are text views
     * shown only when it is disabled.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView21;
    // listeners
    private InverseBindingListener etCurrentStockandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of etCurrentStock through the watcher installed in
        // executeBindings and stores the text in sale_sku. The bean is copied into a local first,
        // so the null check and the setter call use the same reference even if setSingleSpec runs
        // meanwhile. With no spec bound, the typed text is kept only in the view.
        @Override
        public void onChange() {
            // Inverse of mSingleSpec.sale_sku
            //         is mSingleSpec.setSale_sku((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCurrentStock);
            // localize variables for thread safety
            // mSingleSpec
            com.dorronor.shbbiz.model.SpecificationInfoBean mSingleSpec = ActivityGoodsDetailBindingImpl.this.mSingleSpec;
            // mSingleSpec != null
            boolean mSingleSpecJavaLangObjectNull = (mSingleSpec) != (null);
            if (mSingleSpecJavaLangObjectNull) {
                mSingleSpec.setSale_sku(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for etMaxStock feeding max_sku. Because the watcher also fires when
     * executeBindings itself sets new text, a rebind writes the bean's own value straight back
     * into it.
     */
    private InverseBindingListener etMaxStockandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSingleSpec.max_sku
            //         is mSingleSpec.setMax_sku((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMaxStock);
            // localize variables for thread safety
            // mSingleSpec
            com.dorronor.shbbiz.model.SpecificationInfoBean mSingleSpec = ActivityGoodsDetailBindingImpl.this.mSingleSpec;
            // mSingleSpec != null
            boolean mSingleSpecJavaLangObjectNull = (mSingleSpec) != (null);
            if (mSingleSpecJavaLangObjectNull) {
                mSingleSpec.setMax_sku(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etName's text to the goods title; it reads mGoodsInfo rather than mSingleSpec, so it
     * keeps working when no single spec is bound.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mGoodsInfo.title
            //         is mGoodsInfo.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // mGoodsInfo
            com.dorronor.shbbiz.model.GoodsInfoBean mGoodsInfo = ActivityGoodsDetailBindingImpl.this.mGoodsInfo;
            // mGoodsInfo != null
            boolean mGoodsInfoJavaLangObjectNull = (mGoodsInfo) != (null);
            if (mGoodsInfoJavaLangObjectNull) {
                mGoodsInfo.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etPackagePrice into package_price as the raw string, e.g. "2.5", or "" once the field
     * is cleared; no parsing or range check happens here.
     */
    private InverseBindingListener etPackagePriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSingleSpec.package_price
            //         is mSingleSpec.setPackage_price((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPackagePrice);
            // localize variables for thread safety
            // mSingleSpec
            com.dorronor.shbbiz.model.SpecificationInfoBean mSingleSpec = ActivityGoodsDetailBindingImpl.this.mSingleSpec;
            // mSingleSpec != null
            boolean mSingleSpecJavaLangObjectNull = (mSingleSpec) != (null);
            if (mSingleSpecJavaLangObjectNull) {
                mSingleSpec.setPackage_price(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etPrice into price as typed text, with the same rule: nothing is parsed, so a value
     * such as "abc" reaches the bean unchanged.
     */
    private InverseBindingListener etPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSingleSpec.price
            //         is mSingleSpec.setPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPrice);
            // localize variables for thread safety
            // mSingleSpec
            com.dorronor.shbbiz.model.SpecificationInfoBean mSingleSpec = ActivityGoodsDetailBindingImpl.this.mSingleSpec;
            // mSingleSpec != null
            boolean mSingleSpecJavaLangObjectNull = (mSingleSpec) != (null);
            if (mSingleSpecJavaLangObjectNull) {
                mSingleSpec.setPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etSort into orderby as a string, even though the value is an ordering.
     */
    private InverseBindingListener etSortandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mGoodsInfo.orderby
            //         is mGoodsInfo.setOrderby((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSort);
            // localize variables for thread safety
            // mGoodsInfo
            com.dorronor.shbbiz.model.GoodsInfoBean mGoodsInfo = ActivityGoodsDetailBindingImpl.this.mGoodsInfo;
            // mGoodsInfo != null
            boolean mGoodsInfoJavaLangObjectNull = (mGoodsInfo) != (null);
            if (mGoodsInfoJavaLangObjectNull) {
                mGoodsInfo.setOrderby(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etStartSale into start_selling on each edit, as long as a spec is bound.
     */
    private InverseBindingListener etStartSaleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSingleSpec.start_selling
            //         is mSingleSpec.setStart_selling((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etStartSale);
            // localize variables for thread safety
            // mSingleSpec
            com.dorronor.shbbiz.model.SpecificationInfoBean mSingleSpec = ActivityGoodsDetailBindingImpl.this.mSingleSpec;
            // mSingleSpec != null
            boolean mSingleSpecJavaLangObjectNull = (mSingleSpec) != (null);
            if (mSingleSpecJavaLangObjectNull) {
                mSingleSpec.setStart_selling(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * tvUnit is a TextView rather than an EditText, but it gets the same watcher, so any change to
     * its text, including one set by executeBindings, is copied into the goods unit.
     */
    private InverseBindingListener tvUnitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mGoodsInfo.unit
            //         is mGoodsInfo.setUnit((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvUnit);
            // localize variables for thread safety
            // mGoodsInfo
            com.dorronor.shbbiz.model.GoodsInfoBean mGoodsInfo = ActivityGoodsDetailBindingImpl.this.mGoodsInfo;
            // mGoodsInfo != null
            boolean mGoodsInfoJavaLangObjectNull = (mGoodsInfo) != (null);
            if (mGoodsInfoJavaLangObjectNull) {
                mGoodsInfo.setUnit(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // Field id decode
    private static final int BR_enable = 9;
    /**
     * setVariable routes on these ids, and the setters pass them to notifyPropertyChanged; any
     * other id, such as 11, makes setVariable return false and binds nothing.
     */
    private static final int BR_singleSpec = 10;
    private static final int BR_goodsInfo = 12;

    /**
     * mapBindings walks the view tree under root and fills a 74-slot array, slots 0 to 73, which
     * the private constructor then casts into typed fields.
     */
    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to the parent is the number of observable registrations this binding keeps:
     * local id 0 for the spec bean and 1 for the goods bean, as used by updateRegistration and
     * onFieldChange.
     */
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[63]
            , (androidx.constraintlayout.widget.Barrier) bindings[61]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[44]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[58]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ToggleButton) bindings[25]
            , (android.widget.ToggleButton) bindings[24]
            , (android.widget.ToggleButton) bindings[26]
            , (android.widget.ToggleButton) bindings[15]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // These views were located through tags that the layout placed on them for mapping. Each
        // is now held in a field, so its tag is reset to null.
        this.clSingleSpec.setTag(null);
        this.etCurrentStock.setTag(null);
        this.etMaxStock.setTag(null);
        this.etName.setTag(null);
        this.etPackagePrice.setTag(null);
        this.etPrice.setTag(null);
        this.etSort.setTag(null);
        this.etStartSale.setTag(null);
        this.ivGoodsPic.setTag(null);
        this.llAttrContainer.setTag(null);
        this.llSpecContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.tbHot.setTag(null);
        this.tbMust.setTag(null);
        this.tbRecommend.setTag(null);
        this.tbZhiMan.setTag(null);
        this.tvAddAttr.setTag(null);
        this.tvAddMultiple.setTag(null);
        this.tvCate.setTag(null);
        this.tvGuQing.setTag(null);
        this.tvManagerAttr.setTag(null);
        this.tvUnit.setTag(null);
        this.tvZhiMan.setTag(null);
        this.tvZhiManTime.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then sets bit 0x100, so
        // the first executeBindings fills every view and installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // requestRebind is called after the lock is released, so scheduling work never runs while
        // this binding's monitor is held.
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
        if (BR_enable == variableId) {
            setEnable((java.lang.Boolean) variable);
        }
        else if (BR_singleSpec == variableId) {
            setSingleSpec((com.dorronor.shbbiz.model.SpecificationInfoBean) variable);
        }
        else if (BR_goodsInfo == variableId) {
            setGoodsInfo((com.dorronor.shbbiz.model.GoodsInfoBean) variable);
        }
        else {
            // An unknown id leaves every field and flag unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A plain Boolean cannot be observed, so nothing is registered; null is accepted and read as
     * false at bind time. Bit 0x4 is tested only by mask 0x104, which drives the enabled and
     * visibility states.
     */
    public void setEnable(@Nullable java.lang.Boolean Enable) {
        this.mEnable = Enable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR_enable);
        super.requestRebind();
    }
    public void setSingleSpec(@Nullable com.dorronor.shbbiz.model.SpecificationInfoBean SingleSpec) {
        // Moves the property-change registration at local id 0 to the new bean, so later changes
        // on it reach onFieldChange case 0. Bit 0x1 then falls within masks 0x109 and 0x101,
        // refreshing all five spec text fields.
        updateRegistration(0, SingleSpec);
        this.mSingleSpec = SingleSpec;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR_singleSpec);
        super.requestRebind();
    }
    public void setGoodsInfo(@Nullable com.dorronor.shbbiz.model.GoodsInfoBean GoodsInfo) {
        // Registers the goods bean at local id 1. Bit 0x2 is part of every goods mask (0x102,
        // 0x112, 0x122, 0x142, 0x182 and the outer 0x1f2), so replacing the bean refreshes all
        // goods-driven views.
        updateRegistration(1, GoodsInfo);
        this.mGoodsInfo = GoodsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR_goodsInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSingleSpec((com.dorronor.shbbiz.model.SpecificationInfoBean) object, fieldId);
            case 1 :
                return onChangeGoodsInfo((com.dorronor.shbbiz.model.GoodsInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the whole object and sets the same bit as setSingleSpec.
     * Field id 6 sets 0x8, which only mask 0x109 tests, so just etCurrentStock's text is reread.
     * Any other id returns false.
     */
    private boolean onChangeSingleSpec(com.dorronor.shbbiz.model.SpecificationInfoBean SingleSpec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each watched id maps to one bit, and each bit to one mask: 7 to 0x10 for the picture (mask
     * 0x112), 3 to 0x20 for the category text (0x122), 13 to 0x40 for the spec sections (0x142), 4
     * to 0x80 for the attribute sections (0x182). Views under 0x102, such as the title and
     * toggles, refresh only on 0x2 or 0x100.
     */
    private boolean onChangeGoodsInfo(com.dorronor.shbbiz.model.GoodsInfoBean GoodsInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen under the lock; a bit set by another thread after this point stays
        // in mDirtyFlags and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works from one consistent set
        // even if a setter runs concurrently.
        java.lang.Boolean enable = mEnable;
        SpecificationInfoBean singleSpec = mSingleSpec;
        GoodsInfoBean goodsInfo = mGoodsInfo;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnable = false;
        int enableViewVISIBLEViewGONE = 0;
        int enableViewGONEViewVISIBLE = 0;
        java.lang.String singleSpecSaleSku = null;
        java.lang.String singleSpecStartSelling = null;
        java.lang.String singleSpecPackagePrice = null;
        java.lang.String singleSpecPrice = null;
        java.lang.String singleSpecMaxSku = null;
        ArrayList<AttributeInfoBean> goodsInfoSpecification = null;
        boolean goodsInfoSpecificationJavaLangObjectNull = false;
        ArrayList<SubCateInfoBean> goodsInfoCateData = null;
        java.lang.String goodsInfoUnit = null;
        java.lang.String goodsInfoTitle = null;
        java.lang.String goodsInfoOrderby = null;
        java.lang.String goodsInfoPhotoImg = null;
        boolean goodsInfoIsHotEqualsLangStringOne = false;
        boolean goodsInfoIsMustEqualsLangStringOne = false;
        boolean goodsInfoIsTuijianEqualsLangStringOne = false;
        boolean goodsInfoIsResetEqualsLangStringOne = false;
        List<SpecificationInfoBean> goodsInfoSpecData = null;
        int goodsInfoSpecDataSize = 0;
        boolean goodsInfoSpecDataJavaLangObjectNull = false;
        int goodsInfoSpecDataSizeGreaterThan1ViewGONEViewVISIBLE = 0;

        // 0x104 matches a full invalidate or a setEnable call. safeUnbox turns a null Boolean into
        // false, so an unset enable means a read-only form.
        if ((dirtyFlags & 0x104L) != 0) {
            // read ViewDataBinding.safeUnbox(enable)
            androidxDatabindingViewDataBindingSafeUnboxEnable = ViewDataBinding.safeUnbox(enable);
            // The bits set in this branch go only into the local dirtyFlags copy and record which
            // side of the condition was taken; mDirtyFlags is not touched.
            if ((dirtyFlags & 0x104L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnable) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read ViewDataBinding.safeUnbox(enable) ? View.VISIBLE : View.GONE
            enableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEnable) ? (View.VISIBLE) : (View.GONE));
            // read ViewDataBinding.safeUnbox(enable) ? View.GONE : View.VISIBLE
            enableViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxEnable) ? (View.GONE) : (View.VISIBLE));
        }
        // sale_sku is reread on 0x109 (all, object or field 6), but the other four spec values
        // only on 0x101. So a field-6 change, bit 0x8, refreshes current stock alone. With a null
        // spec every string stays null and the fields are cleared.
        if ((dirtyFlags & 0x109L) != 0) {
            if (singleSpec != null) {
                // read mSingleSpec.sale_sku
                singleSpecSaleSku = singleSpec.getSale_sku();
            }
            if ((dirtyFlags & 0x101L) != 0 && singleSpec != null) {
                // read mSingleSpec.start_selling
                singleSpecStartSelling = singleSpec.getStart_selling();
                // read mSingleSpec.package_price
                singleSpecPackagePrice = singleSpec.getPackage_price();
                // read mSingleSpec.price
                singleSpecPrice = singleSpec.getPrice();
                // read mSingleSpec.max_sku
                singleSpecMaxSku = singleSpec.getMax_sku();
            }
        }
        // 0x1f2 is the union of all goods masks, an outer test before the specific ones. For
        // example, a field-7 change gives 0x10, which passes here, and then only the 0x112 photo
        // block matches inside.
        if ((dirtyFlags & 0x1f2L) != 0) {
            if ((dirtyFlags & 0x122L) != 0 && goodsInfo != null) {
                // read mGoodsInfo.cate_data
                goodsInfoCateData = goodsInfo.getCate_data();
            }
            // When specification is non-null, the local bit 0x20000 is set; the emptiness test
            // after this block needs that bit before it asks for the list's size.
            if ((dirtyFlags & 0x182L) != 0) {
                if (goodsInfo != null) {
                    // read mGoodsInfo.specification
                    goodsInfoSpecification = goodsInfo.getSpecification();
                }
                // read mGoodsInfo.specification == null
                goodsInfoSpecificationJavaLangObjectNull = (goodsInfoSpecification) == (null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (goodsInfoSpecificationJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // These values are read only when the whole goods object changed or all bindings are
            // invalidated. Each toggle flag is compared exactly with "1" through TextUtils.equals,
            // so null, "0", "true" or " 1" all leave the toggle unchecked.
            if ((dirtyFlags & 0x102L) != 0) {
                java.lang.String goodsInfoIsMust = null;
                java.lang.String goodsInfoIsTuijian = null;
                java.lang.String goodsInfoIsReset = null;
                java.lang.String goodsInfoIsHot = null;
                if (goodsInfo != null) {
                    goodsInfoIsMust = goodsInfo.getIs_must();
                    goodsInfoIsTuijian = goodsInfo.getIs_tuijian();
                    goodsInfoOrderby = goodsInfo.getOrderby();
                    goodsInfoIsReset = goodsInfo.getIs_reset();
                    goodsInfoUnit = goodsInfo.getUnit();
                    goodsInfoIsHot = goodsInfo.getIs_hot();
                    goodsInfoTitle = goodsInfo.getTitle();
                }
                // read mGoodsInfo.is_must == "1"
                goodsInfoIsMustEqualsLangStringOne = TextUtils.equals(goodsInfoIsMust, "1");
                // read mGoodsInfo.is_tuijian == "1"
                goodsInfoIsTuijianEqualsLangStringOne = TextUtils.equals(goodsInfoIsTuijian, "1");
                // read mGoodsInfo.is_reset == "1"
                goodsInfoIsResetEqualsLangStringOne = TextUtils.equals(goodsInfoIsReset, "1");
                // read mGoodsInfo.is_hot == "1"
                goodsInfoIsHotEqualsLangStringOne = TextUtils.equals(goodsInfoIsHot, "1");
            }
            // photo_img stays null when no goods bean is bound, and it is passed on as null.
            if ((dirtyFlags & 0x112L) != 0 && goodsInfo != null) {
                // read mGoodsInfo.photo_img
                goodsInfoPhotoImg = goodsInfo.getPhoto_img();
            }
            // A null spec_data leaves its size at 0, so null and empty lists lead to the same
            // visibility below.
            if ((dirtyFlags & 0x142L) != 0) {
                if (goodsInfo != null) {
                    // read mGoodsInfo.spec_data
                    goodsInfoSpecData = goodsInfo.getSpec_data();
                }
                if (goodsInfoSpecData != null) {
                    // read mGoodsInfo.spec_data.size
                    goodsInfoSpecDataSize = goodsInfoSpecData.size();
                }
                // read mGoodsInfo.spec_data == null
                goodsInfoSpecDataJavaLangObjectNull = (goodsInfoSpecData) == (null);
                // Bit 0x200000 marks a non-null spec_data; the emptiness check after this block
                // reads it, and without it that check stays false.
                if ((dirtyFlags & 0x142L) != 0) {
                    if (goodsInfoSpecDataJavaLangObjectNull) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read mGoodsInfo.spec_data.size > 1
                boolean goodsInfoSpecDataSizeGreaterThan1 = (goodsInfoSpecDataSize) > (1);
                // Record in the local flags which way the size comparison went before turning it
                // into a visibility value.
                if ((dirtyFlags & 0x142L) != 0) {
                    dirtyFlags |= goodsInfoSpecDataSizeGreaterThan1 ? 0x100000L : 0x80000L;
                }
                // read mGoodsInfo.spec_data.size > 1 ? View.GONE : View.VISIBLE
                goodsInfoSpecDataSizeGreaterThan1ViewGONEViewVISIBLE = ((goodsInfoSpecDataSizeGreaterThan1) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // spec_data.size == 0, only evaluated when spec_data is not null
        boolean goodsInfoSpecDataEmpty = (dirtyFlags & 0x200000L) != 0 && goodsInfoSpecDataSize == 0;
        // specification.size == 0, only evaluated when specification is not null
        boolean goodsInfoSpecificationEmpty = (dirtyFlags & 0x20000L) != 0
                && (goodsInfoSpecification != null ? goodsInfoSpecification.size() : 0) == 0;
        // The two emptiness booleans just above rely on local bits 0x20000 and 0x200000, set only
        // when their list was read in this pass and found non-null; otherwise they stay false
        // until the null cases below force them true.
        int goodsInfoSpecificationEmptyViewVISIBLEViewGONE = 0;
        int goodsInfoSpecificationEmptyViewGONEViewVISIBLE = 0;
        // A null specification is treated as empty. For example, null or an empty list makes
        // llAttrContainer GONE and tvAddAttr VISIBLE, while a list of two entries shows the
        // container and hides tvAddAttr.
        if ((dirtyFlags & 0x182L) != 0) {
            // read mGoodsInfo.specification == null || mGoodsInfo.specification.size == 0
            if (goodsInfoSpecificationJavaLangObjectNull) {
                goodsInfoSpecificationEmpty = true;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (goodsInfoSpecificationEmpty) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            goodsInfoSpecificationEmptyViewVISIBLEViewGONE = ((goodsInfoSpecificationEmpty) ? (View.VISIBLE) : (View.GONE));
            goodsInfoSpecificationEmptyViewGONEViewVISIBLE = ((goodsInfoSpecificationEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        int goodsInfoSpecDataEmptyViewVISIBLEViewGONE = 0;
        int goodsInfoSpecDataEmptyViewGONEViewVISIBLE = 0;
        // Same rule for spec_data: null is forced to empty, so a missing list and an empty list
        // give the same layout.
        if ((dirtyFlags & 0x142L) != 0) {
            // read mGoodsInfo.spec_data == null || mGoodsInfo.spec_data.size == 0
            if (goodsInfoSpecDataJavaLangObjectNull) {
                goodsInfoSpecDataEmpty = true;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (goodsInfoSpecDataEmpty) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
            }
            goodsInfoSpecDataEmptyViewVISIBLEViewGONE = ((goodsInfoSpecDataEmpty) ? (View.VISIBLE) : (View.GONE));
            goodsInfoSpecDataEmptyViewGONEViewVISIBLE = ((goodsInfoSpecDataEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Worked cases for spec_data. With size 0 or null, clSingleSpec and tvAddMultiple show and
        // llSpecContainer is hidden. With size 1, clSingleSpec and llSpecContainer show and
        // tvAddMultiple is hidden. With size 3, llSpecContainer shows and clSingleSpec and
        // tvAddMultiple are hidden.
        if ((dirtyFlags & 0x142L) != 0) {
                this.clSingleSpec.setVisibility(goodsInfoSpecDataSizeGreaterThan1ViewGONEViewVISIBLE);
                this.llSpecContainer.setVisibility(goodsInfoSpecDataEmptyViewGONEViewVISIBLE);
                this.tvAddMultiple.setVisibility(goodsInfoSpecDataEmptyViewVISIBLEViewGONE);
        }
        // One Boolean sets enabled on every editable input, toggle and action text. The picture is
        // made clickable or not instead of enabled.
        if ((dirtyFlags & 0x104L) != 0) {
                this.etCurrentStock.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.etMaxStock.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.etName.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.etPackagePrice.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.etPrice.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.etSort.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.etStartSale.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.ivGoodsPic.setClickable(androidxDatabindingViewDataBindingSafeUnboxEnable);
                // mboundView10 and tvManagerAttr are shown only in edit mode, while mboundView18
                // and mboundView21 take the opposite visibility, so the two groups never show
                // together.
                this.mboundView10.setVisibility(enableViewVISIBLEViewGONE);
                this.mboundView18.setVisibility(enableViewGONEViewVISIBLE);
                this.mboundView21.setVisibility(enableViewGONEViewVISIBLE);
                this.tbZhiMan.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.tvAddAttr.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                // tvAddMultiple depends on both variables: enabled state comes from enable here,
                // while its visibility comes from spec_data under mask 0x142.
                this.tvAddMultiple.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.tvCate.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.tvGuQing.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.tvManagerAttr.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.tvManagerAttr.setVisibility(enableViewVISIBLEViewGONE);
                this.tvUnit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.tvZhiMan.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
                this.tvZhiManTime.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnable);
        }
        if ((dirtyFlags & 0x109L) != 0) {
                // Current stock is the only spec text written under 0x109, matching the narrower
                // refresh that field id 6 causes.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCurrentStock, singleSpecSaleSku);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // Runs only on 0x100, so the eight watchers that feed the inverse listeners are
                // installed on each full invalidate, not on every value change; the three null
                // callbacks mean only the inverse listener is attached.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCurrentStock, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCurrentStockandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMaxStock, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMaxStockandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPackagePrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPackagePriceandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPriceandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSort, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSortandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStartSale, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStartSaleandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvUnit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvUnitandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                // These four spec fields update only when the spec object itself changes or on a
                // full invalidate.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxStock, singleSpecMaxSku);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPackagePrice, singleSpecPackagePrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPrice, singleSpecPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStartSale, singleSpecStartSelling);
        }
        if ((dirtyFlags & 0x102L) != 0) {
                // Title, sort, the four toggles and the unit all refresh together, only on a goods
                // object change or a full invalidate.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, goodsInfoTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSort, goodsInfoOrderby);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tbHot, goodsInfoIsHotEqualsLangStringOne);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tbMust, goodsInfoIsMustEqualsLangStringOne);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tbRecommend, goodsInfoIsTuijianEqualsLangStringOne);
                // tbZhiMan's checked state follows is_reset, not a field of its own name.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tbZhiMan, goodsInfoIsResetEqualsLangStringOne);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, goodsInfoUnit);
        }
        if ((dirtyFlags & 0x112L) != 0) {
                // Receives null when no goods bean is bound or it has no photo_img.
                com.dorronor.shbbiz.utils.DatabindingAdapter.loadImage(this.ivGoodsPic, goodsInfoPhotoImg);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                // The two visibility values are always opposite, so exactly one of llAttrContainer
                // and tvAddAttr shows.
                this.llAttrContainer.setVisibility(goodsInfoSpecificationEmptyViewGONEViewVISIBLE);
                this.tvAddAttr.setVisibility(goodsInfoSpecificationEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x122L) != 0) {
                // Passes cate_data, which is null when no goods bean is bound, on to
                // formatCateList for tvCate.
                com.dorronor.shbbiz.utils.DatabindingAdapter.formatCateList(this.tvCate, goodsInfoCateData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
