// Stand-in for the Udesk SDK (cn.udesk.config.UdeskAllConfig): the chat screen and customer settings together.
package cn.udesk.config;

public class UdeskAllConfig {
    final UdeskConfig configUI;
    final UdeskCustomerConfig configCustomer;

    private UdeskAllConfig(UdeskConfig configUI, UdeskCustomerConfig configCustomer) {
        this.configUI = configUI;
        this.configCustomer = configCustomer;
    }

    public static class UdeskAllConfigBuilder {
        private UdeskConfig configUI;
        private UdeskCustomerConfig configCustomer;

        public static UdeskAllConfigBuilder builder() {
            return new UdeskAllConfigBuilder();
        }

        public UdeskAllConfigBuilder setConfigUI(UdeskConfig configUI) {
            this.configUI = configUI;
            return this;
        }

        public UdeskAllConfigBuilder setConfigCustomer(UdeskCustomerConfig configCustomer) {
            this.configCustomer = configCustomer;
            return this;
        }

        public UdeskAllConfig create() {
            return new UdeskAllConfig(configUI, configCustomer);
        }
    }
}
