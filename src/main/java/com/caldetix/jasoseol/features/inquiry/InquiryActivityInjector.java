package com.caldetix.jasoseol.features.inquiry;

/**
 * InquiryActivityInjector
 * - InquiryActivity 의존성 주입용 컴포넌트 인터페이스
 */
public interface InquiryActivityInjector {
    // 액티비티 필드 의존성 주입
    void inject(InquiryActivity activity);
}
