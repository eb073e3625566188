/*
 * Read-only Gson mapping of the complaint list reply. It has getters only and no setters, so
 * fields are filled only by deserialization. Each complaint row carries the recharge it concerns
 * along with the complaint's own id, status, remark and admin message.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

/**
 * Reply of complentlistdata: an ERROR code, a MESSAGE and the complaints.
 */
public class ComplentlistPojo {

    private String ERROR;
    private String MESSAGE;
    /**
     * Null when the reply lacks the ComplainList key, because Gson leaves fields for absent keys
     * untouched.
     */
    private List<ComplainListBean> ComplainList;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<ComplainListBean> getComplainList() {
        return ComplainList;
    }

    public static class ComplainListBean {
        private String RechargeID;
        private String Amount;
        private String Date;
        private String MobileNO;
        /**
         * Status and ComplainStatus are separate keys and can hold different values within one
         * row.
         */
        private String Status;
        private String ComplainID;
        private String ComplainStatus;
        private String Remark;
        private String AdminMessage;

        public String getRechargeID() {
            return RechargeID;
        }

        public String getAmount() {
            return Amount;
        }

        public String getDate() {
            return Date;
        }

        public String getMobileNO() {
            return MobileNO;
        }

        public String getStatus() {
            return Status;
        }

        public String getComplainID() {
            return ComplainID;
        }

        public String getComplainStatus() {
            return ComplainStatus;
        }

        public String getRemark() {
            return Remark;
        }

        public String getAdminMessage() {
            return AdminMessage;
        }
    }
}
