/*
 * Holds a mobile number with its operator, circle and circle code, plus message, error and status
 * texts, in a mutable bean; setters store values as given and getters return them unchanged.
 */
package solnono.recharge.solnono.pojo;

public class OpretorFatchPojo {

    /**
     * Kept as a String, so leading zeros or a plus sign survive, which a numeric type would drop.
     */
    private String Mobile;
    private String Operator;
    private String Circle;
    private String CircleCode;
    private String Message;
    /**
     * Field names mix cases (Mobile, ERROR, Message) and must match incoming keys exactly if a
     * name-based mapper fills them.
     */
    private String ERROR;
    private String STATUS;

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
