package com.galsara;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f0800f2;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f0800f3;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f0800f4;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f0800f5;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f0800f6;
    public static int rn_edit_text_material = 0x7f080108;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0a0046;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;
    public static int ic_launcher_adaptive_back = 0x7f0e0001;
    public static int ic_launcher_adaptive_fore = 0x7f0e0002;
    public static int ic_launcher_round = 0x7f0e0003;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 0x7f100001;
  }

  public static final class string {
    private string() {}

    public static int API_BASE_URL = 0x7f110000;
    public static int GOOGLE_WEB_CLIENT_ID = 0x7f110001;
    public static int WHATSAPP_NUMBER = 0x7f110002;
    public static int app_name = 0x7f110020;
    public static int gcm_defaultSenderId = 0x7f110079;
    public static int google_api_key = 0x7f11007d;
    public static int google_app_id = 0x7f11007e;
    public static int google_crash_reporting_api_key = 0x7f11007f;
    public static int google_storage_bucket = 0x7f110080;
    public static int project_id = 0x7f1100fc;
    public static int react_native_dev_server_ip = 0x7f1100fe;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f12000d;
  }

  public static final class xml {
    private xml() {}

    public static int file_provider_paths = 0x7f140000;
    public static int network_security_config = 0x7f140006;
  }
}
