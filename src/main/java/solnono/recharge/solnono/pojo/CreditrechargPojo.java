/*
 * Holds an error text, a status text, a time value and a message in a mutable bean whose accessors
 * store and return fields with no checks and no defaults beyond null.
 */
package solnono.recharge.solnono.pojo;

public class CreditrechargPojo {

    private String Error;
    private String Status;
    /**
     * Declared as Object so any value fits; a caller must test its type before casting, or a
     * ClassCastException follows.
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
