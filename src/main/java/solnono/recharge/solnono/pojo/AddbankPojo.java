/*
 * Carries a four-field reply of error, status, time and message, each set and read through plain
 * accessors with no checks.
 */
package solnono.recharge.solnono.pojo;

public class AddbankPojo {

    private String Error;
    private String Status;
    /**
     * Time is typed Object, so callers must test or cast its runtime type before using it as
     * anything specific.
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
