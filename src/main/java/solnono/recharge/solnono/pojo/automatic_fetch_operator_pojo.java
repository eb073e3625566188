/*
 * Holds a mobile number with its operator, circle name and circle code, along with error, status
 * and message text. All of these are plain strings, read and written through getters and setters.
 */
package solnono.recharge.solnono.pojo;

public class automatic_fetch_operator_pojo {
    private String ERROR;
    private String STATUS;
    private String Mobile;
    private String Operator;
    private String Circle;
    /**
     * Circle and CircleCode are stored separately, and each setter changes only its own field, so
     * code that updates one must also set the other to keep them consistent.
     */
    private String CircleCode;
    private String Message;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getCircle() {
        return Circle;
    }

    public void setCircle(String Circle) {
        this.Circle = Circle;
    }

    public String getCircleCode() {
        return CircleCode;
    }

    public void setCircleCode(String CircleCode) {
        this.CircleCode = CircleCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
