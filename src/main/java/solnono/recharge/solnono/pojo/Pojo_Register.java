/*
 * Holds one registration-style reply that Gson fills from the JSON keys named in each
 * @SerializedName, with public getters and setters to read or replace the values. Every one of the
 * eight fields carries @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
 * reads and writes all of them.
 */
package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pojo_Register {
    @SerializedName("BENEFICIARY_ID")
    @Expose
    private Integer bENEFICIARYID;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("ACCOUNTEXISTS")
    @Expose
    private Object aCCOUNTEXISTS;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("DATA")
    @Expose
    private Object dATA;

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getMOBILENO() {
        return mOBILENO;
    }

    public void setMOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

    @SerializedName("MOBILENO")
    @Expose
    private String mOBILENO;

    public Object getACCOUNTEXISTS() {
        return aCCOUNTEXISTS;
    }

    public void setACCOUNTEXISTS(Object aCCOUNTEXISTS) {
        this.aCCOUNTEXISTS = aCCOUNTEXISTS;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public Object getDATA() {
        return dATA;
    }

    public void setDATA(Object dATA) {
        this.dATA = dATA;
    }

    public String getREMITTERID() {
        return rEMITTERID;
    }

    public void setREMITTERID(String rEMITTERID) {
        this.rEMITTERID = rEMITTERID;
    }

    @SerializedName("REMITTER_ID")
    @Expose
    private String rEMITTERID;

    public Integer getBENEFICIARYID() {
        return bENEFICIARYID;
    }

    public void setBENEFICIARYID(Integer bENEFICIARYID) {
        this.bENEFICIARYID = bENEFICIARYID;
    }
}
