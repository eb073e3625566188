package solnono.recharge.solnono.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * DTH customer info reply; DATA is null when the key is absent.
 */
public class InfoDthPojo {

    private String Error;
    private String Message;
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
        private String VC;
        private String Rmn;
        private String Balance;
        private String Monthly;
        @SerializedName("Next Recharge Date")
        private String _$NextRechargeDate174;
        private String Address;
        private String District;
        private String City;
        private String State;
        @SerializedName("PIN Code")
        private String _$PINCode35;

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

        public String get_$NextRechargeDate174() {
            return _$NextRechargeDate174;
        }

        public void set_$NextRechargeDate174(String _$NextRechargeDate174) {
            this._$NextRechargeDate174 = _$NextRechargeDate174;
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

        public String get_$PINCode35() {
            return _$PINCode35;
        }

        public void set_$PINCode35(String _$PINCode35) {
            this._$PINCode35 = _$PINCode35;
        }
    }
}
