// Working replacement for the host library's NPMServiceResponse: the retCode / retDesc every reply carries
// (read by Jackson from the reply JSON); 200 means success, -100 is set by NPMService when no reply could be read.
package com.netease.pluginbasiclib.http.response;

public class NPMServiceResponse {
    private int retCode;
    private String retDesc;

    public boolean isSuccess() {
        return retCode == 200;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetDesc() {
        return retDesc;
    }

    public void setRetDesc(String retDesc) {
        this.retDesc = retDesc;
    }

    public String getErrorDesc() {
        return retDesc;
    }
}
