package com.dorronor.shbbiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;

/**
 * Two-way binds contact, mobile, addr and house to four text views. The delete button is shown
 * only when addr_id is non-null.
 */
public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id. Their slot numbers 6–8 must match the
        // indices the constructor reads from bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_back, 6);
        sViewsWithIds.put(R.id.title_name, 7);
        sViewsWithIds.put(R.id.btSave, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.contact
            //         is addressInfo.setContact((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // addressInfo
            com.dorronor.shbbiz.model.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            // Edits made while no bean is set are dropped.
            if (addressInfoJavaLangObjectNull) {
                addressInfo.setContact(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etPhoneNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.mobile
            //         is addressInfo.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNum);
            // localize variables for thread safety
            // addressInfo
            com.dorronor.shbbiz.model.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * A text watcher fires on any change, including setText from code, so text put into tvAddress
     * is written back into addr.
     */
    private InverseBindingListener tvAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.addr
            //         is addressInfo.setAddr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAddress);
            // localize variables for thread safety
            // addressInfo
            com.dorronor.shbbiz.model.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.setAddr(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etHouseNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.house
            //         is addressInfo.setHouse((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHouseNum);
            // localize variables for thread safety
            // addressInfo
            com.dorronor.shbbiz.model.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.setHouse(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the five bound views at 1–5, and the three id-only views at 6–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the bean is not observed. Changes inside AddressInfoBean
        // refresh the views only after setAddressInfo is called again.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Bound views carry binding tags from the layout; these are cleared once the views are
        // mapped.
        this.btDelete.setTag(null);
        this.etHouseNum.setTag(null);
        this.etName.setTag(null);
        this.etPhoneNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which both fills the fields and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which replaces the initial all-ones value. Bean reads still
                // run on the first pass because their checks use the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // 1 is the same id passed to notifyPropertyChanged below. Any other id returns false and
        // is ignored.
        if (1 == variableId) {
            setAddressInfo((com.dorronor.shbbiz.model.AddressInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressInfo(@Nullable com.dorronor.shbbiz.model.AddressInfoBean AddressInfo) {
        this.mAddressInfo = AddressInfo;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read every bean field and the addr_id visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A change during binding sets new bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressInfoContact = null;
        java.lang.String addressInfoMobile = null;
        java.lang.String addressInfoAddr = null;
        java.lang.String addressInfoHouse = null;
        java.lang.String addressInfoAddr_id = null;
        boolean addressInfoAddr_idJavaLangObjectNull = false;
        int addressInfoAddr_idJavaLangObjectNullViewVISIBLEViewGONE = 0;
        com.dorronor.shbbiz.model.AddressInfoBean addressInfo = mAddressInfo;

        // Runs when a new bean was set (0x1) or on the first pass (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves every string null, so the fields are cleared and the delete
                // button is hidden.
                if (addressInfo != null) {
                    // read addressInfo.contact
                    addressInfoContact = addressInfo.getContact();
                    // read addressInfo.mobile
                    addressInfoMobile = addressInfo.getMobile();
                    // read addressInfo.addr
                    addressInfoAddr = addressInfo.getAddr();
                    // read addressInfo.house
                    addressInfoHouse = addressInfo.getHouse();
                    // read addressInfo.addr_id
                    addressInfoAddr_id = addressInfo.getAddr_id();
                }


                // read addressInfo.addr_id != null
                addressInfoAddr_idJavaLangObjectNull = (addressInfoAddr_id) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                // These branch bits are recorded but not read again in this method.
                if(addressInfoAddr_idJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read addressInfo.addr_id != null ? View.VISIBLE : View.GONE
                addressInfoAddr_idJavaLangObjectNullViewVISIBLEViewGONE = ((addressInfoAddr_idJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btDelete.setVisibility(addressInfoAddr_idJavaLangObjectNullViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips a value equal to the current text. A value
            // echoed back by a watcher therefore does not loop or move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, addressInfoContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNum, addressInfoMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressInfoAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHouseNum, addressInfoHouse);
        }
        // Watchers are added only on the first pass; re-adding them on every rebind would be
        // redundant.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHouseNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHouseNumandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): addressInfo.addr_id != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): addressInfo.addr_id != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
