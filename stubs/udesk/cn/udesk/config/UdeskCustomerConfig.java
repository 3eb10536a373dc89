// Stand-in for the Udesk SDK (cn.udesk.config.UdeskCustomerConfig): who the customer is in the chat.
package cn.udesk.config;

public class UdeskCustomerConfig {
    final String token;
    final String nickName;
    final String description;
    final String appVersion;

    private UdeskCustomerConfig(UdeskCustomerConfigBuilder builder) {
        this.token = builder.token;
        this.nickName = builder.nickName;
        this.description = builder.description;
        this.appVersion = builder.appVersion;
    }

    public static class UdeskCustomerConfigBuilder {
        private String token;
        private String nickName;
        private String description;
        private String appVersion;

        public static UdeskCustomerConfigBuilder builder() {
            return new UdeskCustomerConfigBuilder();
        }

        public UdeskCustomerConfigBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public UdeskCustomerConfigBuilder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public UdeskCustomerConfigBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public UdeskCustomerConfigBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UdeskCustomerConfig create() {
            return new UdeskCustomerConfig(this);
        }
    }
}
