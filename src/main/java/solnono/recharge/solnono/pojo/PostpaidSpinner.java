/*
 * Carries a list of operators together with error, status-code and message text, and each
 * OperatorBean pairs a code with a display name and an image value. The fields have no access
 * modifier, so other classes in this package can read them directly as well as through the
 * getters.
 */
package solnono.recharge.solnono.pojo;

import java.util.ArrayList;

public class PostpaidSpinner {
    String ERROR;
    String STATUSCODE;
    String MESSAGE;
    /**
     * This stays null until it is set, so code that iterates over it must check for null first.
     */
    ArrayList<OperatorBean> Operator;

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

    public ArrayList<OperatorBean> getOperator() {
        return Operator;
    }

    public void setOperator(ArrayList<OperatorBean> Operator) {
        this.Operator = Operator;
    }

    public static class OperatorBean {
        String opcodenew;
        String operatorname;
        String operator_img;

        /**
         * No no-arg constructor is declared, so callers must pass the code, name and image in that
         * order. Swapping two arguments still compiles, because all three are String.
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
