/*
 * Gson-mapped bill fetch reply holding ERROR, MESSAGE and the bill under DATA.
 */
package solnono.recharge.solnono.pojo;

/**
 * Bill fetch reply; DATA is the fetched bill, null when the key is absent.
 */
public class BillFatchPojonew {

    private String ERROR;
    private String MESSAGE;
    /**
     * A single object, not a list.
     */
    private DATABean DATA;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * Inherits the bill fields of BillFactchPojo.BillFecthBean and adds a lower-case message key.
     * That key is distinct from the outer MESSAGE, because Gson matches names case-sensitively.
     */
    public static class DATABean extends BillFactchPojo.BillFecthBean {

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
