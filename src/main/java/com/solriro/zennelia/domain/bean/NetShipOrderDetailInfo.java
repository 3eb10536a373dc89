/*
 * Maps a delivery order reply. The order sits under data as a Detail, and its owner, address and
 * transport way each come wrapped as {data: …}. Reaching a value therefore takes two getters, as
 * in getAddress().getData().getCity_name(). All values come from deserialization, and a key absent
 * from the reply leaves its wrapper null, so each level needs a null check. The own ids of the
 * order and of its nested objects are longs; every other field is a string.
 */
package com.solriro.zennelia.domain.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery order as the deliverydocs endpoints send it (data), with the includes the detail
 * asks for: owner, address and transport way, each as {data: …}.
 */
public class NetShipOrderDetailInfo {

    private NetShipOrderDetailInfo.Detail data;

    public static class Detail {

        private long id;
        private String number;
        /** 1 once shipped. */
        private String status;
        /**
         * The transport fee and its status, payer and pay way are all strings. The fee must be
         * parsed before arithmetic, and the other three are compared as text.
         */
        private String transport_fee;
        private String transport_fee_status;
        private String transport_fee_payer;
        private String transport_fee_pay_way;
        /**
         * transportway_id is a string, while the nested transport way's own id is a long, so
         * matching the two needs a conversion.
         */
        private String transportway_id;
        private OwnerBean owner;
        private AddressBean address;
        private TransportwayBean transportway;

        public static class OwnerBean {

            private Owner data;

            /**
             * Owner keeps only id and name; Gson drops any other keys of the owner object during
             * deserialization.
             */
            public static class Owner {

                private long id;
                private String name;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            public Owner getData() {
                return data;
            }
        }

        public static class AddressBean {

            private DataBeanXXXXXXX data;

            /**
             * Besides the ids, this address also carries province_name and city_name, which can be
             * read directly instead of mapping the ids through Province and City as the customer
             * and supplier addresses require.
             */
            public static class DataBeanXXXXXXX {

                private long id;
                private String name;
                private String phone;
                private String address;
                private String country_id;
                private String province_id;
                private String province_name;
                private String city_id;
                private String city_name;
                /**
                 * default is a Java keyword, hence the field defaultX, which the annotation binds
                 * to the key default.
                 */
                @SerializedName("default")
                private String defaultX;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getAddress() {
                    return address;
                }

                public String getCountry_id() {
                    return country_id;
                }

                public String getProvince_id() {
                    return province_id;
                }

                public String getProvince_name() {
                    return province_name;
                }

                public String getCity_id() {
                    return city_id;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getDefaultX() {
                    return defaultX;
                }
            }

            public DataBeanXXXXXXX getData() {
                return data;
            }
        }

        public static class TransportwayBean {

            private Transportway data;

            /**
             * Transportway has the same id, name and image fields as LogisticsCompanyRes.DataBean,
             * but the two are distinct types and cannot be used in place of each other.
             */
            public static class Transportway {

                private long id;
                private String name;
                private String image;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }

            public Transportway getData() {
                return data;
            }
        }

        public long getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getStatus() {
            return status;
        }

        public String getTransport_fee() {
            return transport_fee;
        }

        public String getTransport_fee_status() {
            return transport_fee_status;
        }

        public String getTransport_fee_payer() {
            return transport_fee_payer;
        }

        public String getTransport_fee_pay_way() {
            return transport_fee_pay_way;
        }

        public String getTransportway_id() {
            return transportway_id;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public AddressBean getAddress() {
            return address;
        }

        public TransportwayBean getTransportway() {
            return transportway;
        }
    }

    public NetShipOrderDetailInfo.Detail getData() {
        return data;
    }
}
