/*
 * Holds a reply made of an ERROR code, a MESSAGE and a List of ListBean rows, where each row
 * carries an ID, PName, PValue and Priority, all kept as strings with a getter and setter each.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class SupportPojo {

    private String ERROR;
    private String MESSAGE;
    /**
     * This field is named List, like the java.util.List type it holds, and Java still reads the
     * name as the type wherever a type is expected, so these declarations compile.
     */
    private List<ListBean> List;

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

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String ID;
        private String PName;
        private String PValue;
        /**
         * Priority is text, so comparing two values as strings puts "10" before "9"; parse them
         * first before ordering by them.
         */
        private String Priority;

        /**
         * Sets all four fields in one call, in the order ID, PName, PValue, Priority.
         */
        public ListBean(String id, String pName, String pValue, String priority) {
            ID = id;
            PName = pName;
            PValue = pValue;
            Priority = priority;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPName() {
            return PName;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        public String getPValue() {
            return PValue;
        }

        public void setPValue(String PValue) {
            this.PValue = PValue;
        }

        public String getPriority() {
            return Priority;
        }

        public void setPriority(String Priority) {
            this.Priority = Priority;
        }
    }
}
