package com.dorronor.shbbiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;

public class ListItemAddressLayoutBindingImpl extends ListItemAddressLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvEdit and tvDelete have ids but no expressions. They are found by id and stored at
        // slots 5 and 6.
        sViewsWithIds.put(R.id.tvEdit, 5);
        sViewsWithIds.put(R.id.tvDelete, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemAddressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four bound text views at 1 to 4, and the two id-only
        // views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemAddressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot order. tvAddress is slot
        // 3, tvDelete 6, tvEdit 5, tvHouse 4, tvName 1, tvPhone 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tags so that these views are not mapped again.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvHouse.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so a row shows its item even if no
        // later change comes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the "all" flag. executeBindings tests 0x3, so either this or a
                // changed item refreshes all four texts.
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
        // Id 2 is the same id setItem notifies for item. Any other id is reported as not set.
        if (2 == variableId) {
            setItem((com.dorronor.shbbiz.model.AddressInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorronor.shbbiz.model.AddressInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks only the item flag. The bind then runs on the next frame, not at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock. A setItem during the bind marks
            // them dirty again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContact = null;
        java.lang.String itemMobile = null;
        java.lang.String itemAddr = null;
        java.lang.String itemHouse = null;
        com.dorronor.shbbiz.model.AddressInfoBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // When item is null, the four strings stay null and the texts are cleared. This
                // keeps a reused row from showing stale data.
                if (item != null) {
                    // read item.contact
                    itemContact = item.getContact();
                    // read item.mobile
                    itemMobile = item.getMobile();
                    // read item.addr
                    itemAddr = item.getAddr();
                    // read item.house
                    itemHouse = item.getHouse();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouse, itemHouse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, itemMobile);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
