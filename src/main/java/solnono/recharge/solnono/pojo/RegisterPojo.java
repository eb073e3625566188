/*
 * Holds customer details and limits, exposed through plain getters and setters. There are no
 * mapping annotations, so a mapper that goes by field names needs keys spelled exactly as these
 * capitalised names, such as StatusCode and CustomerID.
 */
package solnono.recharge.solnono.pojo;

public class RegisterPojo {
    private String Message, StatusCode, CustomerName, PinCode, CustomerID,TotalLimit,IsAirtelLive;
    /**
     * UserLimit is Object, unlike the String TotalLimit beside it, so its runtime type depends on
     * whatever filled it and callers must check it before casting.
     */
    private Object UserLimit;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String PinCode) {
        this.PinCode = PinCode;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public String getTotalLimit() {
        return TotalLimit;
    }


    public void setTotalLimit(String TotalLimit) {
        this.TotalLimit = TotalLimit;
    }

    public Object getUserLimit() {
        return UserLimit;
    }

    public void setUserLimit(Object UserLimit) {
        this.UserLimit = UserLimit;
    }

    public String getIsAirtelLive() {
        return IsAirtelLive;
    }

    public void setIsAirtelLive(String IsAirtelLive) {
        this.IsAirtelLive = IsAirtelLive;
    }
}
