/*
 * Wraps a reply of three String header fields and a list of circle entries held as CircleListBean
 * objects. The list reference is stored and returned as given, so it stays null until
 * setCircleList runs and is shared with the caller.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class CircleListPojo {

    private String Error;
    private String Status;
    private String MESSAGE;
    private List<CircleListBean> CircleList;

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

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<CircleListBean> getCircleList() {
        return CircleList;
    }

    public void setCircleList(List<CircleListBean> CircleList) {
        this.CircleList = CircleList;
    }

    /**
     * Static nested class, so entries can be created without an outer CircleListPojo instance.
     */
    public static class CircleListBean {

        private String Id;
        private String CircleName;
        private String CircleCode;

        /**
         * The only constructor takes all three values, so the nested class has no no-argument
         * constructor. Each entry is built with an id, name and code, which the setters can later
         * replace.
         */
        public CircleListBean(String id, String circleName, String circleCode) {
            Id = id;
            CircleName = circleName;
            CircleCode = circleCode;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCircleName() {
            return CircleName;
        }

        public void setCircleName(String CircleName) {
            this.CircleName = CircleName;
        }

        public String getCircleCode() {
            return CircleCode;
        }

        public void setCircleCode(String CircleCode) {
            this.CircleCode = CircleCode;
        }
    }
}
