// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): one UHF tag read.
package com.rscja.deviceapi.entity;

public class UHFTAGInfo {
    private String epc;
    private String tid;
    private String user;
    private String pc;
    private String rssi;
    private String ant;
    private int remain;

    public String getEPC() {
        return epc;
    }

    public void setEPC(String epc) {
        this.epc = epc;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getAnt() {
        return ant;
    }

    public void setAnt(String ant) {
        this.ant = ant;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }
}
