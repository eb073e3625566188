/*
 * Gson-mapped payment mode reply holding ERROR and MESSAGE strings and a BANKLIST whose entries
 * pair an ID with a TypeName.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

/**
 * Payment mode list reply; BANKLIST is null when the key is absent.
 */
public class ModePojo {

    private String ERROR;
    private String MESSAGE;
    private List<BANKLISTBean> BANKLIST;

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

    public List<BANKLISTBean> getBANKLIST() {
        return BANKLIST;
    }

    public void setBANKLIST(List<BANKLISTBean> BANKLIST) {
        this.BANKLIST = BANKLIST;
    }

    public static class BANKLISTBean {

        private String ID;
        /**
         * TypeName keeps the key's casing, which Gson matches exactly.
         */
        private String TypeName;

        /**
         * This explicit two-argument constructor lets code create entries directly. With no
         * no-argument constructor, Gson allocates parsed entries without running it, so a missing
         * key leaves its field null.
         */
        public BANKLISTBean(String ID, String TypeName) {
            this.ID = ID;
            this.TypeName = TypeName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
