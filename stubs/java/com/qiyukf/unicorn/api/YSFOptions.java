// Stand-in for Qiyu customer service's YSFOptions (SDK not served): the SDK's options, none used here.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
