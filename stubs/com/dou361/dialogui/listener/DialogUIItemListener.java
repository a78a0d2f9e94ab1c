// Stand-in for DialogUI's DialogUIItemListener (com.dou361.dialogui), which no registry serves.
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public void onItemClick(CharSequence text, int position) { }

    public void onBottomBtnClick() { }
}
