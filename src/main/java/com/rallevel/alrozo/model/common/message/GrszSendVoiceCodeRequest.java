package com.rallevel.alrozo.model.common.message;

/**个人设置---语音验证码请求参数*/
public class GrszSendVoiceCodeRequest {
}
