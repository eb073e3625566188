/*
 * Carries a four-field reply of error, status, time and message through plain accessors. Its shape
 * matches AddbankPojo, but the two are separate types.
 */
package solnono.recharge.solnono.pojo;

public class BookComplentPojo {

    private String Error;
    private String Status;
    /**
     * Time is an Object and needs a type check or cast before use.
     */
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
