/*
 * Binds one goods row. A GoodsInfoBean fills the picture, name, price, sales, stock and
 * shelf-status views, and an Integer display type picks which controls are visible. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those flags in one step and updates only the
 * views whose inputs are marked. The low four bits follow the flag mapping at the end of the
 * class. Higher bits are set inside executeBindings, and only 0x80 and 0x8000 are tested again, to
 * decide whether is_onsale is read a second time. The constructor ends with invalidateAll, so the
 * first pass refreshes every bound view.
 */
package com.dorronor.shbbiz.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;

public class ListLayoutGoodsLayoutBindingImpl extends ListLayoutGoodsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions (guidelines, barrier, divider) are located
        // by id and placed in slots 13 to 16. The other slots are filled from the views' binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.barrierBtn, 15);
        sViewsWithIds.put(R.id.divider1, 16);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the mapped views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListLayoutGoodsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 17 slots, indexed 0 to 16,
        // which the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListLayoutGoodsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable variable, itemData, registered as
        // local field 0 in setItemData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate each view, so the tags do not
        // stay on the views after setup.
        this.ivGoodsPic.setTag(null);
        this.ivSelect.setTag(null);
        this.ivSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEdit.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvKucun.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSales.setTag(null);
        this.tvShangJia.setTag(null);
        this.tvTop.setTag(null);
        this.tvXiajia.setTag(null);
        this.tvXiajiaTag.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x8 is included in every mask
                // executeBindings tests, so it alone forces a full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones left over from the all-ones initial value, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 11 are the variable ids also passed to notifyPropertyChanged below. An unknown id
        // returns false without changing anything.
        if (8 == variableId) {
            setItemData((com.dorronor.shbbiz.model.GoodsInfoBean) variable);
        }
        else if (11 == variableId) {
            setShowType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.dorronor.shbbiz.model.GoodsInfoBean ItemData) {
        // Registers a listener on the item as local field 0 before storing it, so later property
        // changes on the bean arrive in onFieldChange.
        updateRegistration(0, ItemData);
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowType(@Nullable java.lang.Integer ShowType) {
        // Integer is not observable, so no listener is registered; only calls to this setter
        // refresh the type-dependent views.
        this.mShowType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (itemData) is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((com.dorronor.shbbiz.model.GoodsInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemData(com.dorronor.shbbiz.model.GoodsInfoBean ItemData, int fieldId) {
        // fieldId 0 means all properties changed and marks the whole item dirty. fieldId 6 marks
        // only bit 0x4, which the flag mapping lists as itemData.is_onsale.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataIs_onsale = null;
        com.dorronor.shbbiz.model.GoodsInfoBean itemData = mItemData;
        java.lang.Integer showType = mShowType;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataPrice = null;
        boolean itemDataIsSelected = false;
        java.lang.String itemDataSales = null;
        java.lang.String itemDataPhoto = null;
        boolean itemDataIs_onsaleInt1 = false;
        boolean notItemDataIs_onsaleInt1 = false;
        int notItemDataIs_onsaleInt1State = 0;
        java.lang.String itemDataSale_sku = null;
        boolean showTypeInt18 = false;
        int showTypeInt18State = 0;
        int showTypeInt20State = 0;
        int showTypeInt19State = 0;
        boolean showTypeInt19 = false;
        boolean showTypeInt20 = false;
        int showTypeInt18NotOnsaleState = 0;
        int showTypeInt18OnsaleState = 0;

        // Mask 0xd covers itemData, is_onsale and invalidate-all.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null item every string stays null and isSelected stays false. Those
                // defaults then reach the adapters below.
                if (itemData != null) {
                    // read itemData.is_onsale
                    itemDataIs_onsale = itemData.getIs_onsale();
                    // read itemData.isSelected()
                    itemDataIsSelected = itemData.isSelected();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.price
                    itemDataPrice = itemData.getPrice();
                    // read itemData.sales
                    itemDataSales = itemData.getSales();
                    // read itemData.photo
                    itemDataPhoto = itemData.getPhoto();
                }


                // read TextUtils.equals(itemData.is_onsale, "1")
                itemDataIs_onsaleInt1 = (TextUtils.equals(itemDataIs_onsale, ("1")));
                // read !TextUtils.equals(itemData.is_onsale, "1")
                notItemDataIs_onsaleInt1 = !itemDataIs_onsaleInt1;
                // TextUtils.equals(null, "1") is false, so a missing is_onsale counts as off sale
                // and makes tvXiajiaTag VISIBLE.
                if(notItemDataIs_onsaleInt1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read !TextUtils.equals(itemData.is_onsale, "1") ? (View.VISIBLE) : (View.GONE)
                notItemDataIs_onsaleInt1State = ((notItemDataIs_onsaleInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // sale_sku is read for mask 0xd, so a change reported only for is_onsale still refreshes
        // the stock text.
        if (itemData != null) {
            // read itemData.sale_sku
            itemDataSale_sku = itemData.getSale_sku();
        }
        }
        // safeUnbox turns a null showType into 0, so null matches none of 18, 19 or 20, and every
        // type-dependent view becomes GONE.
        if ((dirtyFlags & 0xbL) != 0) {



                // read ((showType) == (20))
                showTypeInt20 = (androidx.databinding.ViewDataBinding.safeUnbox(showType)) == (20);
                // read ((showType) == (19))
                showTypeInt19 = (androidx.databinding.ViewDataBinding.safeUnbox(showType)) == (19);
            if((dirtyFlags & 0xaL) != 0) {
                if(showTypeInt20) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(showTypeInt19) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ((showType) == (18))
                showTypeInt18 = (androidx.databinding.ViewDataBinding.safeUnbox(showType)) == (18);
            // Type 18 sets 0x80 and 0x8000, which are the only high bits the 0x8080 block below
            // checks.
            if((dirtyFlags & 0xbL) != 0) {
                if(showTypeInt18) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(showTypeInt18) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ((showType) == (20)) ? (View.VISIBLE) : (View.GONE)
                showTypeInt20State = ((showTypeInt20) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((showType) == (19)) ? (View.VISIBLE) : (View.GONE)
                showTypeInt19State = ((showTypeInt19) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((showType) == (18)) ? (View.VISIBLE) : (View.GONE)
                showTypeInt18State = ((showTypeInt18) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        java.lang.String tvSalesAndroidStringSalesFormatItemDataSales = null;
        java.lang.String tvKucunAndroidStringKucunFormatItemDataSale_sku = null;
        // Rereads is_onsale only when type 18 was seen, because only that type shows the shelf
        // buttons that depend on it.
        if ((dirtyFlags & 0x8080L) != 0) {

                if (itemData != null) {
                    // read itemData.is_onsale
                    itemDataIs_onsale = itemData.getIs_onsale();
                }

                // read TextUtils.equals(itemData.is_onsale, "1")
                itemDataIs_onsaleInt1 = (TextUtils.equals(itemDataIs_onsale, ("1")));
            // Recomputes the negation only under bit 0x80, which comes from the same type-18
            // branch.
            if((dirtyFlags & 0x80L) != 0) {
                    // read !TextUtils.equals(itemData.is_onsale, "1")
                    notItemDataIs_onsaleInt1 = !itemDataIs_onsaleInt1;
                if((dirtyFlags & 0x9L) != 0) {
                    if(notItemDataIs_onsaleInt1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }

        // Example: type 18 with is_onsale "1" gives tvXiajia VISIBLE and tvShangJia GONE. Type 18
        // with "0" gives the reverse. Any other type forces both to false, so both views are GONE.
        if ((dirtyFlags & 0xbL) != 0) {

                // read ((showType) == (18)) ? (!TextUtils.equals(itemData.is_onsale, "1")) : (false)
                notItemDataIs_onsaleInt1 = ((showTypeInt18) ? (notItemDataIs_onsaleInt1) : (false));
                // read ((showType) == (18)) ? (TextUtils.equals(itemData.is_onsale, "1")) : (false)
                itemDataIs_onsaleInt1 = ((showTypeInt18) ? (itemDataIs_onsaleInt1) : (false));
            if((dirtyFlags & 0xbL) != 0) {
                if(notItemDataIs_onsaleInt1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemDataIs_onsaleInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ((showType) == (18)) ? ((TextUtils.equals(itemData.is_onsale, "1")) ? (View.GONE) : (View.VISIBLE)) : (View.GONE)
                showTypeInt18NotOnsaleState = ((notItemDataIs_onsaleInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((showType) == (18)) ? ((TextUtils.equals(itemData.is_onsale, "1")) ? (View.VISIBLE) : (View.GONE)) : (View.GONE)
                showTypeInt18OnsaleState = ((itemDataIs_onsaleInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Formats the sales count into the sales_format string resource; a null count is passed
        // through to getString as it is.
        if ((dirtyFlags & 0x9L) != 0) {

                // read @string/sales_format
                tvSalesAndroidStringSalesFormatItemDataSales = tvSales.getResources().getString(R.string.sales_format, itemDataSales);
        }
        // Uses the same mask that read sale_sku, so the stock text is refreshed whenever sale_sku
        // may have changed.
        if ((dirtyFlags & 0xdL) != 0) {

                // read @string/kucun_format
                tvKucunAndroidStringKucunFormatItemDataSale_sku = tvKucun.getResources().getString(R.string.kucun_format, itemDataSale_sku);
        }
        // Item-driven views. tvXiajiaTag uses the visibility computed in the 0xd block and is
        // VISIBLE whenever the item is not on sale, whatever the type.
        if ((dirtyFlags & 0x9L) != 0) {

            com.dorronor.shbbiz.utils.DatabindingAdapter.loadImage(this.ivGoodsPic, itemDataPhoto);
            com.dorronor.shbbiz.utils.DatabindingAdapter.setSelected(this.ivSelect, itemDataIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, itemDataTitle);
            com.dorronor.shbbiz.utils.DatabindingAdapter.setPrice(this.tvPrice, itemDataPrice, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, tvSalesAndroidStringSalesFormatItemDataSales);
            this.tvXiajiaTag.setVisibility(notItemDataIs_onsaleInt1State);
        }
        // Type-driven visibility: 19 shows ivSelect, 20 shows ivSort and tvTop, and 18 shows
        // tvEdit.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivSelect.setVisibility(showTypeInt19State);
            this.ivSort.setVisibility(showTypeInt20State);
            this.tvEdit.setVisibility(showTypeInt18State);
            this.tvTop.setVisibility(showTypeInt20State);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKucun, tvKucunAndroidStringKucunFormatItemDataSale_sku);
        }
        // Shelf buttons depend on both item and type, so this runs under the union mask 0xb.
        if ((dirtyFlags & 0xbL) != 0) {

            this.tvShangJia.setVisibility(showTypeInt18NotOnsaleState);
            this.tvXiajia.setVisibility(showTypeInt18OnsaleState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): showType
        flag 2 (0x4L): itemData.is_onsale
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
