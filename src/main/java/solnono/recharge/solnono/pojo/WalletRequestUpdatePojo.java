/*
 * Holds the reply to a wallet request update: error, status and message text plus a time value.
 * Time is Object, so code must check its runtime type before casting it.
 */
package solnono.recharge.solnono.pojo;

public class WalletRequestUpdatePojo {
    private String Error;
    private String Status;
    private Object Time;
    private String Message;

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Object getTime() {
        return Time;
    }

    public void setTime(Object Time) {
        this.Time = Time;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
