package com.belvinex.shejiao.net.base;

/**
 * <pre>
 *      接口返回的结果
 * </pre>
 * The envelope of every API reply, {code, msg, data}: code 200 is success, anything else is an
 * error whose msg is shown to the user. The requests also build one locally (code -1) when the
 * reply cannot be parsed or the network fails.
 */
public class ErrorResult {

    /**
     * 结果码，200 为成功
     */
    public int code;

    /**
     * 结果信息
     */
    public String msg;

    /**
     * 错误的展示方式：1 需要用户确认的对话框，其它为 toast
     */
    public int type;

    public ErrorResult() {
    }

    public ErrorResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
