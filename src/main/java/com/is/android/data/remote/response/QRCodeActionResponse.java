/*
 * Wraps one QRCodeAction behind a getter and setter; the action stays null until setAction is
 * called.
 */
package com.is.android.data.remote.response;

import com.is.android.domain.qrcode.QRCodeAction;

public class QRCodeActionResponse {

    private QRCodeAction action;

    public QRCodeAction getAction(){
        return action;
    }

    public void setAction(QRCodeAction action){
        this.action = action;
    }
}
