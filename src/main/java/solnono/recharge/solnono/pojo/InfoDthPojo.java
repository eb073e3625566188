/*
 * Gson-mapped reply of the DTH customer info look-up. It holds Error and Message strings plus a
 * DATA object with the customer's details as strings. Two detail keys contain spaces, so
 * SerializedName ties them to ordinary Java field names; the other keys match their field names
 * exactly.
 */
package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * DTH customer info reply; DATA is null when the key is absent.
 */
public class InfoDthPojo {

    /**
     * Error and Message are mixed case here, unlike the upper-case ERROR and MESSAGE of the other
     * replies. The getters are therefore getError and getMessage rather than getERROR and
     * getMESSAGE.
     */
    private String Error;
    private String Message;
    /**
     * A single object, null when DATA is missing from the reply.
     */
    private DATABean DATA;

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {

        private String Name;
        /**
         * VC and Rmn keep the key's casing, and Gson would not match vc or rmn.
         */
        private String VC;
        private String Rmn;
        /**
         * Balance and Monthly arrive as text, so parse them before any arithmetic.
         */
        private String Balance;
        private String Monthly;
        /**
         * The JSON key contains spaces, which no Java field name can hold. The annotation maps it,
         * and without it NextRechargeDate would stay null.
         */
        @SerializedName("Next Recharge Date")
        private String NextRechargeDate;
        private String Address;
        private String District;
        private String City;
        private String State;
        /**
         * The same mapping applies to the spaced PIN Code key.
         */
        @SerializedName("PIN Code")
        private String PINCode;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getVC() {
            return VC;
        }

        public void setVC(String VC) {
            this.VC = VC;
        }

        public String getRmn() {
            return Rmn;
        }

        public void setRmn(String Rmn) {
            this.Rmn = Rmn;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public String getMonthly() {
            return Monthly;
        }

        public void setMonthly(String Monthly) {
            this.Monthly = Monthly;
        }

        public String getNextRechargeDate() {
            return NextRechargeDate;
        }

        public void setNextRechargeDate(String NextRechargeDate) {
            this.NextRechargeDate = NextRechargeDate;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getPINCode() {
            return PINCode;
        }

        public void setPINCode(String PINCode) {
            this.PINCode = PINCode;
        }
    }
}
