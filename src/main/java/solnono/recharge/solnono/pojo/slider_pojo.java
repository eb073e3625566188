/*
 * Holds a slider reply: a MESSAGE and AppSilderlist, a list of AppSilderlistBean rows each with a
 * Title, an ImageUrl and a Priorities value, all strings. Unlike the other replies here, it has no
 * ERROR field to check.
 */
package solnono.recharge.solnono.pojo;

import java.util.List;

public class slider_pojo {

    private String MESSAGE;
    private List<AppSilderlistBean> AppSilderlist;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<AppSilderlistBean> getAppSilderlist() {
        return AppSilderlist;
    }

    public void setAppSilderlist(List<AppSilderlistBean> AppSilderlist) {
        this.AppSilderlist = AppSilderlist;
    }

    public static class AppSilderlistBean {

        private String Title;
        private String ImageUrl;
        private String Priorities;

        /**
         * This is the only constructor, and it takes all three values in the order title, image
         * URL, Priorities, so every row built in code has all three set.
         */
        public AppSilderlistBean(String title, String imageUrl, String priorities) {
            Title = title;
            ImageUrl = imageUrl;
            Priorities = priorities;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getPriorities() {
            return Priorities;
        }

        public void setPriorities(String Priorities) {
            this.Priorities = Priorities;
        }
    }
}
