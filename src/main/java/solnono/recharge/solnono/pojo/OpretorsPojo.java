/*
 * Pairs error, status code and message texts with a list of operator entries. Each OperatorBean
 * holds an operator code, a name and an image reference, and is built through its three-argument
 * constructor or changed with setters. The list is stored and returned as the same reference, so
 * edits made through getOperator change this object's contents.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class OpretorsPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * Null until set; a caller listing operators should handle null as well as empty.
     */
    private List<OperatorBean> Operator;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<OperatorBean> getOperator() {
        return Operator;
    }

    public void setOperator(List<OperatorBean> Operator) {
        this.Operator = Operator;
    }

    public static class OperatorBean {

        private String opcodenew;
        private String operatorname;
        private String operator_img;

        /**
         * Each parameter shares its field's name, so "this." is needed on every assignment;
         * without it the parameters would be assigned to themselves and the fields would stay
         * null.
         */
        public OperatorBean(String opcodenew, String operatorname, String operator_img) {
            this.opcodenew = opcodenew;
            this.operatorname = operatorname;
            this.operator_img = operator_img;
        }

        public String getOpcodenew() {
            return opcodenew;
        }

        public void setOpcodenew(String opcodenew) {
            this.opcodenew = opcodenew;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getOperator_img() {
            return operator_img;
        }

        public void setOperator_img(String operator_img) {
            this.operator_img = operator_img;
        }
    }
}
