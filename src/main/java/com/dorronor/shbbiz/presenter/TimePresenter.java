/*
 * Links a time view to a model. fetch shows the loading state, then asks the model built in the
 * constructor to load the business time, and hands the result to showBussTime through the
 * callback.
 */
package com.dorronor.shbbiz.presenter;

import com.dorronor.shbbiz.model.BussTimeModeImp;
import com.dorronor.shbbiz.model.IBussTimeMode;
import com.dorronor.shbbiz.model.IBussTimeView;

public class TimePresenter {

    IBussTimeMode mBussTimeMode;
    IBussTimeView mBussTimeView;

    public TimePresenter(IBussTimeView view){
        this.mBussTimeView = view;
        mBussTimeMode = new BussTimeModeImp();
    }

    public void fetch(){
        mBussTimeView.showLoading();
        if(mBussTimeMode!=null){
            mBussTimeMode.loadBussTime(bussTimeMode -> mBussTimeView.showBussTime(bussTimeMode));
        }
    }
}
