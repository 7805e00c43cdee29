package com.zaltavik.network.http;

/**
 * Codes are strings; negative values are local failures, not server HTTP statuses.
 */
public interface HttpCode {

  String ERROR_500 = "500"; //访问服务器出错
  String ERROR_404 = "404";//服务器没有找到指定路径
  String HTTP_SERVER_ERROR = "-2";//http 返回码处理异常
  String NETWORK_CONNECT_ERROR = "-1";//网络连接错误
  String JSON_SYNTAX_EXCEPTION = "-3";//json 解析异常
  String SOCKET_TIMEOUT_EXCEPTION = "-4";//socket 连接超时
  String OK = "200";//正常
  String TOKEN_EXPIRED = "402";// token过期
}
