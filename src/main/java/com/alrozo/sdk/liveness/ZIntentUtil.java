/*
 * Launches the liveness-detection activity, then handles its result by comparing the captured face
 * with the id-card photo from an earlier verification. showStartLivenessActivity must run first:
 * it stores the activity in the static mContext that every later step uses, and it empties the
 * shared output folder. onActivityResult reads the cached verification JSON and takes the first
 * entry's photo, asking for verification again if the photo is missing.
 * compareResult(IdCardResult, String) writes the photo to a file and uploads it with the first
 * liveness image. CompareableObserverImpl passes the server reply to compareResult(Object), which
 * opens a result page or shows a toast and reports a status through WECSDK.
 */
package com.alrozo.sdk.liveness;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.alrozo.sdk.bean.FaceRecognitionInfo;
import com.alrozo.sdk.bean.FaceRecognitionResult;
import com.alrozo.sdk.bean.IdCardData;
import com.alrozo.sdk.bean.IdCardEntity;
import com.alrozo.sdk.bean.IdCardOrigin;
import com.alrozo.sdk.bean.IdCardResult;
import com.alrozo.sdk.bean.IdcardSecondData;
import com.alrozo.sdk.demo.Logutil;
import com.alrozo.sdk.manager.UploadPicManager;
import com.alrozo.sdk.utils.ImageUtil;
import com.alrozo.sdk.utils.SDCardUtils;
import com.rallevel.alrozo.eliteloan.dialogutil.CacheUtils;

import java.io.File;
import java.util.List;

public class ZIntentUtil {

	/**
	 * Sent as the output_type_config extra when LivenessActivity is launched.
	 */
	private static final int OUTPUT_TYPE_CONFIG_MULTI_IMAGE = 1; // 输出多图

	/**
	 * 成功
	 */
	private static final String TIP_SUCCESS = "1";

	/**
	 * Sent to the result page when the status is OK but the confidence is not above 0.6.
	 */
	private static final String TIP_LOADING = "2";

	/**
	 * 失败
	 */
	private static final String TIP_ERROR = "3";

	/**
	 * Sent when a repeated id-card verification still returns no photo, so there is nothing to
	 * compare.
	 */
	private static final String TIP_IDCARD_ERROR = "4";

	private String success;
	
	/**
	 * Overwritten by each compareResult(Object) call with the latest comparison reply.
	 */
	private FaceRecognitionResult faceRecognitionResult;

	/**
	 * Bound to the looper of the thread that builds this object; toasts and the progress dialog
	 * are posted through it so callbacks reach that thread.
	 */
	Handler handler = new Handler();
	/**
	 * Set only by showStartLivenessActivity and shared by all instances, so that call must come
	 * before any other method here.
	 */
	static Activity mContext; 
	
    /**
     * Path of the first image in the liveness output folder, set just before the comparison
     * upload.
     */
    String mIdcardPath;
    
    File resultFile;
    
    /**
     * File that the id-card photo is decoded into, named after the current time in milliseconds.
     */
    String waterPath;

	private String tempPath;

	/**
	 * Deletes only plain files directly inside the folder; subfolders and the folder itself
	 * remain. A missing path or a non-directory is left alone.
	 */
	public static void deleteFiles(String filePath) {
        File folderFile = new File(filePath);
        if (folderFile != null && folderFile.exists() && folderFile.isDirectory() && folderFile.listFiles() != null) {
            for (File file : folderFile.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

	public static void showStartLivenessActivity(Activity context, String motionSequence) {
		mContext = context;
		Intent intent = new Intent();
		intent.setClass(context, LivenessActivity.class);
		intent.putExtra("com.sensetime.liveness.motionSequence", motionSequence);
		intent.putExtra("soundNotice", true);
		intent.putExtra("output_type_config",
				OUTPUT_TYPE_CONFIG_MULTI_IMAGE);
		File file = new File(BitmapUtils.storageFolder);
        if (!file.exists()) {
            file.mkdirs(); //创建目录
        }
        // Clearing after mkdirs leaves the folder existing but empty, so the later first-image
        // lookup can only find images from this run.
        deleteFiles(BitmapUtils.storageFolder);

		intent.putExtra(LivenessActivity.EXTRA_RESULT_PATH, BitmapUtils.storageFolder);
		// Request code 1 is fixed, but onActivityResult looks only at resultCode, so the host
		// activity must forward the result itself.
		context.startActivityForResult(intent, 1);
	}
	
	
	
	/**
	 * 错误提示框
	 */
	final void errorTip(){
		handler.post(new Runnable(){
			
			@Override
			public void run(){
				ZToastUtil.showToast(mContext, ResourceUtil.getStringId(mContext, "sdk_network_error"));
			}
		});
	}

	/**
	 * 错误提示框
	 */
	private void showToastText(final String msg){
		handler.post(new Runnable(){
			
			@Override
			public void run(){
				Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
			}
		});
	}


	/**
	 * Three outcomes: OK starts the comparison chain, CANCELED shows a toast, and any other code
	 * reports a status before a failure toast.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
			case Activity.RESULT_OK:
				WECSDK.createLivenessPicReq(WECSDK.getCustomId());
				
				// JSON saved by an earlier id-card verification; if it is absent or empty, nothing
				// more happens after the picture request.
				String jsonText = CacheUtils.getString(mContext, "card_verify_key", null);
				
				if (!TextUtils.isEmpty(jsonText)) {
					doResultCompareAction(jsonText);
				}
				break;
			case Activity.RESULT_CANCELED:
				Toast.makeText(mContext, "活体检测已取消", Toast.LENGTH_LONG).show();
				break;
			default:
				String jsonFail = CacheUtils.getString(mContext, "card_verify_key", null);
				IdCardEntity mEntity = new Gson().fromJson(jsonFail,
								IdCardEntity.class);

						if (mEntity != null) {
							final IdCardData mData = mEntity.getData();
							if (mData != null) {
								List<IdcardSecondData> dataList = mData.getId_card_verify();
								if (dataList != null && dataList.size() > 0) {
									IdcardSecondData bean = dataList.get(0);
									if (bean != null) {
										IdCardOrigin o = bean.getOrigin();

										if (o != null) {
											IdCardResult r = o.getResult();
											if (r != null) {
												// The third argument is 2 when the cached JSON has
												// no photo and 1 when it has one.
												if(TextUtils.isEmpty(r.getPhoto_base64())){
												    WECSDK.createAutoRecogniseStatus(WECSDK.getCustomId(), 2, 2);
												}else{
											        WECSDK.createAutoRecogniseStatus(WECSDK.getCustomId(), 2, 1);
												}
												
											}

										}
									}

								}
							}

				}
				Toast.makeText(mContext, "活体检测失败", Toast.LENGTH_LONG).show();
				break;

		}
	}

	/**
	 * Walks entity, data, id_card_verify[0], origin, result; any null along the way simply ends
	 * the chain without a message, apart from the list check below.
	 */
	private void doResultCompareAction(String jsonText){
		Logutil.e("jsonText", jsonText+"");
		if (!TextUtils.isEmpty(jsonText)) {
			IdCardEntity mEntity = new Gson().fromJson(jsonText,
							IdCardEntity.class);

					if (mEntity != null) {
						final IdCardData mData = mEntity.getData();
						if (mData != null) {
							List<IdcardSecondData> dataList = mData.getId_card_verify();
							if (dataList != null && dataList.size() > 0) {

								Logutil.e("list", dataList.toString()+"");


								IdcardSecondData bean = dataList.get(0);
								if (bean != null) {
									IdCardOrigin o = bean.getOrigin();

									if (o != null) {
										IdCardResult r = o.getResult();
										if (r != null) {
											String base64Str = r.getPhoto_base64();

											// Without a photo, verification is requested again
											// with the stored id number and name; the callback
											// repeats the same walk once and does not retry.
											if(TextUtils.isEmpty(base64Str)){
												WECSDK.createAutoRecogniseStatus(WECSDK.custId, 2, 2);
												
												WECSDK.createIdCardVerify(WECSDK.custId, WECSDK._id_number, WECSDK._id_name, WECSDK._merchantId, WECSDK.randomText, new WECSDK.IdCardVerifyInterFace() {
													
													@Override
													public void idCardVerifySuccess(String jsonText) {
														IdCardEntity mEntity = new Gson().fromJson(jsonText,
																IdCardEntity.class);

														if (mEntity != null) {
															final IdCardData mData = mEntity.getData();
															if (mData != null) {
																List<IdcardSecondData> dataList = mData.getId_card_verify();
																if (dataList != null && dataList.size() > 0) {
																	IdcardSecondData bean = dataList.get(0);
																	if (bean != null) {
																		IdCardOrigin o = bean.getOrigin();

																		if (o != null) {
																			IdCardResult r = o.getResult();
																			if (r != null) {
																				String base64Str = r.getPhoto_base64();
																				if(TextUtils.isEmpty(base64Str)){
																				    WECSDK.createAutoRecogniseStatus(WECSDK.custId, 2, 2);
																					
																					startSuccessPager(TIP_IDCARD_ERROR);
																				}else{
																					compareResult(r,base64Str);
																				}

																			}

																		}
																	}

																}
															}
														

														}
													
													}
												});
											}else{
												// A photo is already cached, so the comparison
												// starts at once.
												compareResult(r,base64Str);
												
											}

										}

									}
								}

							}else{
							    // A null or empty verification list reports a status and shows the
							    // server message.
							    WECSDK.createAutoRecogniseStatus(WECSDK.custId, 2, 2);
								Logutil.e("Message", mEntity.getMessage());
								showToastText(mEntity.getMessage());
							}
						}else{
						Logutil.e("Message", mEntity.getMessage());
						showToastText(mEntity.getMessage());
						}

				}
		}
	}




	/**
	 * LivenessSuccessActivity reads the type under extra_successful.
	 */
	public void startSuccessPager(String type) {
		Intent intent = new Intent(mContext, LivenessSuccessActivity.class);
		intent.putExtra("extra_successful", type);
		mContext.startActivity(intent);
	}

	/**
	 * The decode is asynchronous; only its success callback finds the liveness image and uploads
	 * both files, and the reply arrives through CompareableObserverImpl.
	 */
	public void compareResult(IdCardResult r,String base64Str) {
		waterPath = SDCardUtils.getCameraImgPath(mContext, System.currentTimeMillis()+".jpg");
	
		ImageUtil.decoderBase64File( base64Str, waterPath, new ImageUtil.SaveJPEGListener(){
			
			@Override
			public void handleSuccess() {
				
				if(!TextUtils.isEmpty(base64Str)){
				    String storageFolder = BitmapUtils.storageFolder;

					// Only the first listed name is used; the folder was emptied at launch, so it
					// comes from the latest run.
					if (BitmapUtils.getImageListName(storageFolder) != null && BitmapUtils.getImageListName(storageFolder).size() > 0) {
						String path = (String) BitmapUtils.getImageListName(storageFolder).get(0);

						// Plain concatenation, so storageFolder must end with a path separator.
						mIdcardPath = storageFolder + path;

						resultFile = new File(mIdcardPath);
						// If the image file is missing, no upload happens and no result page
						// opens.
						if (!TextUtils.isEmpty(base64Str) && resultFile.exists()) {
							// 活体对比
							UploadPicManager.getUploadPicManager().createCompare2Face(
									mIdcardPath, waterPath, new CompareableObserverImpl(ZIntentUtil.this));

						}
					}

				}
			}
			
			@Override
			public void handleFail(String e) {
				// A decode failure only logs, so the flow stops silently.
				Logutil.e("handleFail","handleFail");
			}
		});
	}

	/**
	 * Example: status "OK" with confidence "0.75" gives 0.75 > 0.6, so the success page opens and
	 * (1, 1) is reported; confidence "0.6" is not greater, so the loading page opens and (2, 1) is
	 * reported.
	 */
	public void compareResult(Object json) {

		faceRecognitionResult = (FaceRecognitionResult) json;
		if (faceRecognitionResult != null) {
			if(faceRecognitionResult.isSuccess()){

				if (faceRecognitionResult.getData() != null) {
					FaceRecognitionInfo d = faceRecognitionResult.getData();

					String error_code = d.getStatus();

					if (!TextUtils.isEmpty(error_code) && "OK".equals(error_code)) {
						String result = d.getConfidence();
						// A confidence that is not a number makes parseFloat throw
						// NumberFormatException.
						if (!TextUtils.isEmpty(result) && Float.parseFloat(result) > 0.6) {
							Logutil.e("活体比较----------", Float.parseFloat(result) + "");
							startSuccessPager(TIP_SUCCESS);
							WECSDK.createAutoRecogniseStatus(WECSDK.getCustomId(), 1, 1);
						} else {
							startSuccessPager(TIP_LOADING);
							WECSDK.createAutoRecogniseStatus(WECSDK.getCustomId(), 2 ,1);
						}
					} else {
						// 其他打印错误
						String error = "服务器内部错误";
						if ("ENCODING_ERROR".equals(error_code)) {
							error = "参数非UTF-8编码";
						} else if ("DOWNLOAD_TIMEOUT".equals(error_code)) {
							error = "网络地址图片获取超时";
						} else if ("DOWNLOAD_ERROR".equals(error_code)) {
							error = "网络地址图片获取失败";
						} else if ("IMAGE_ID_NOT_EXIST".equals(error_code)) {
							error = "图片不存在";
						} else if ("IMAGE_FILE_SIZE_TOO_BIG".equals(error_code)) {
							error = "图片体积过大";
						} else if ("NO_FACE_DETECTED".equals(error_code)) {
							error = "上传的图片未检测出人脸";
						} else if ("CORRUPT_IMAGE".equals(error_code)) {
							error = "文件不是图片文件或已经损坏";
						} else if ("INVALID_IMAGE_FORMAT_OR_SIZE".equals(error_code)) {
							error = "图片大小或格式不符合要求";
						} else if ("INVALID_ARGUMENT".equals(error_code)) {
							error = "请求参数错误";
						} else if ("UNAUTHORIZED".equals(error_code)) {
							error = "账号或密钥错误";
						} else if ("KEY_EXPIRED".equals(error_code)) {
							error = "账号过期";
						} else if ("RATE_LIMIT_EXCEEDED".equals(error_code)) {
							error = "调用频率超出限额";
						} else if ("NO_PERMISSION".equals(error_code)) {
							error = "无调用权限";
						} else if ("NOT_FOUND".equals(error_code)) {
							error = "请求路径错误";
						}
						showToastText(error);
						WECSDK.createAutoRecogniseStatus(WECSDK.getCustomId(), 2 ,1);
					}
				} else {
					// 错误提示
					startSuccessPager(TIP_ERROR);
					WECSDK.createAutoRecogniseStatus(WECSDK.getCustomId(), 2 ,1);
				}

			}else{
				// An unsuccessful reply only shows the network toast and reports no status.
				errorTip();
			}
		}
	}

	/**
	 * Static nested class holding an explicit reference to the owner, so results return to that
	 * instance's fields and handler.
	 */
	static class CompareableObserverImpl implements UploadPicManager.CompareableObserver {

	    final ZIntentUtil zIntentUtil;

	    CompareableObserverImpl(ZIntentUtil util) {
	        super();
	        this.zIntentUtil = util;
	    }

	    @Override
	    public void handleCompareSuc(final Object json) {
	        // The progress dialog is closed even when json is null, in which case nothing else
	        // happens.
	        WECSDK.getLoading().closeProgress();
	        Logutil.e("_json", ( json==null) + String.valueOf(json));
	        if (json != null) {
	            zIntentUtil.compareResult(json);
	        }
	    }

	    @Override
	    public void handleCompareStart() {

	        // Posted through the owner's handler so the dialog is shown on that handler's thread.
	        zIntentUtil.handler.post(new Runnable() {


	                @Override
	                public void run() {
	                    Logutil.e("正在获取信息...","正在获取信息...");
	                    WECSDK.getLoading().showProgress("正在获取信息...");
	                }
	            });
	    }



	    @Override
	    public void handleCompareError() {
	        // Closes the dialog first so the network error toast is not hidden behind it.
	        WECSDK.getLoading().closeProgress();
	        zIntentUtil.errorTip();
	    }
	}
}
