/*
 * Starts the Spring Boot application and has MyBatis scan two packages, mapper and slaverMapper,
 * for mapper interfaces.
 */
package com.ralritra.quota;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan({"com.ralritra.quota.mapper", "com.ralritra.quota.slaverMapper"})
public class QuotaApplication {

    public static void main(String[] args) {
        SpringApplication.run(QuotaApplication.class, args);
    }

}
