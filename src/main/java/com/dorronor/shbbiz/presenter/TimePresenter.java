package com.dorronor.shbbiz.presenter;

import com.dorronor.shbbiz.model.BussTimeModeImp;
import com.dorronor.shbbiz.model.IBussTimeMode;
import com.dorronor.shbbiz.model.IBussTimeView;

public class TimePresenter {

    IBussTimeMode mGirlModel;
    IBussTimeView mBussTimeView;

    public TimePresenter(IBussTimeView view){
        this.mBussTimeView = view;
        mGirlModel = new BussTimeModeImp();
    }

    public void fetch(){
        mBussTimeView.showLoading();
        if(mGirlModel!=null){
            mGirlModel.loadGirl(bussTimeMode -> mBussTimeView.showBussTime(bussTimeMode));
        }
    }
}
